/*
 * Colors and labels each calendar cell from the date screen's space list. It also records each day
 * that has a space in the activity's dayStatus map, which the date tap handler reads later.
 */
package com.mirenor.byday.activity;

import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Space;
import com.velnonex.simplecalendar.widget.DayBinder;

import java.util.ArrayList;
import java.util.Calendar;

class DateCalendarDecorator implements DayBinder {

    final DateActivity activity;

    DateCalendarDecorator(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(TextView dayView, TextView descView, Calendar day) {
        // Past days get a blank label and keep their default day color.
        if (day.before(activity.today)) {
            descView.setText(" ");
            return;
        }
        // Every current or future day starts with dimmed text and the no-space label until a
        // matching space changes them.
        dayView.setTextColor(0xffd8d8d8);
        descView.setTextColor(0xffd8d8d8);
        descView.setText(R.string.no_space);
        if (activity.spaces == null) {
            return;
        }
        for (Space space : (ArrayList<Space>) activity.spaces) {
            // useDate is in seconds. Adding ZONE_OFFSET turns the cell's local midnight into the
            // same wall-clock value in UTC. In UTC+8 (offset 28,800,000 ms), a cell at M ms
            // matches a useDate of (M + 28,800,000) / 1000. The loop does not stop at the first
            // match, so if several spaces match, the last one sets the map entry and the label.
            if (space.getUseDate() * 1000L == day.getTimeInMillis() + day.get(Calendar.ZONE_OFFSET)) {
                activity.dayStatus.put(day, space);
                dayView.setTextColor(0xff000000);
                descView.setTextColor(0xff000000);
                if (day.compareTo(activity.today) == 0) {
                    dayView.setTextColor(0xff386395);
                }
                // A count of 0 still shows the no-space text, even though the day has been put in
                // dayStatus.
                descView.setText(space.getAvailableCount() == 0 ? activity
                        .getString(R.string.no_space) : String.format(activity
                        .getString(R.string.space_num), space.getAvailableCount()));
            }
        }
    }
}
