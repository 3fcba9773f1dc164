/*
 * Fills each calendar cell's day number and caption from the activity's space list, turning days
 * from yesterday onward light grey with a no-space caption unless a space matches them. Matched
 * days turn black, show their available count and are recorded in activity.dayStates so later code
 * can look up the space for a calendar.
 */
package com.mirenor.byday.activity;

import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Space;
import com.velnonex.simplecalendar.widget.DayBinder;

import java.util.ArrayList;
import java.util.Calendar;

class CalendarDayRenderer implements DayBinder {
    final HouseActivity activity;

    CalendarDayRenderer(HouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void bind(TextView tvDay, TextView tvDayDesp, Calendar calendar)
    {
        // Days before yesterday get only a blank caption; their colours are left as they were.
        if(calendar.before(activity.yesterday)) {
            tvDayDesp.setText(" ");
        }
        else {
            tvDay.setTextColor(0XFFD8D8D8);
            tvDayDesp.setTextColor(0XFFD8D8D8);
            tvDayDesp.setText(R.string.no_space);
            if(activity.spaces != null)
            {
                for (Space space : (ArrayList<Space>) activity.spaces) {
                    // getUseDate is in seconds, hence the multiply by 1000, and the zone offset is
                    // added to the cell's millis. A use date of 86400 matches a cell whose millis
                    // plus offset equal 86400000. If several spaces match one day, the last in the
                    // list wins in both dayStates and the caption.
                    if ((space.getUseDate().longValue() * 1000) == calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)) {
                        activity.dayStates.put(calendar, space);
                        tvDay.setTextColor(0XFF000000);
                        tvDayDesp.setTextColor(0XFF000000);
                        // The day equal to activity.yesterday gets a distinct highlight colour on
                        // its number instead of black.
                        if(calendar.compareTo(activity.yesterday) == 0)
                        {
                            tvDay.setTextColor(0XFF386395);
                        }
                        // A count of zero shows the same text as an unmatched day; any other count
                        // is formatted into space_num.
                        tvDayDesp.setText(space.getAvailableCount() == 0 ?
                                activity.getString(R.string.no_space) :
                                String.format(activity.getString(R.string.space_num), space.getAvailableCount()));
                    }
                }
            }
        }
    }
}
