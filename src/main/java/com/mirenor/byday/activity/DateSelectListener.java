/*
 * Handles a tap on a calendar day. It ignores past days and days without a space, and sends guests
 * to login. Otherwise it passes the date range, today, the space list and the chosen space to the
 * reservation screen.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.dao.Space;
import com.velnonex.simplecalendar.widget.DateSelectedListener;

import java.util.Calendar;

class DateSelectListener implements DateSelectedListener {

    final DateActivity activity;

    DateSelectListener(DateActivity act) {
        this.activity = act;
    }

    @Override
    public void onDateSelected(Calendar date) {
        // The lookup only finds days that the calendar binder has already recorded in dayStatus,
        // matched by Calendar equality.
        Space space = activity.dayStatus.get(date);
        if (date.before(activity.today) || space == null) {
            return;
        } else if (!MApplication.isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ReserveActivity.class);
            intent.putExtra("start_date", activity.startDate);
            intent.putExtra("end_date", activity.endDate);
            intent.putExtra("today",activity.today);
            intent.putParcelableArrayListExtra("spaces", activity.spaces);
            intent.putExtra("space", (Parcelable) activity.dayStatus.get(date));
            intent.putExtra("date",date);
            // In back mode the same intent goes back to the caller as result code 4081 and this
            // screen closes, instead of a new reservation screen opening.
            if("back".equals(activity.mode)){
                activity.setResult(4081,intent);
                activity.finish();
            }else{
                activity.startActivity(intent);
            }
        }
    }
}
