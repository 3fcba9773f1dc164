/*
 * Opens DateActivity to pick booking dates, passing the current house, spaces, start and end
 * dates, today, and a mode of back.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

class ReserveDateListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveDateListener(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, DateActivity.class);
        intent.putExtra("mode", "back");
        // The Parcelable cast selects the putExtra overload for Parcelable values.
        intent.putExtra("house", (Parcelable) activity.house);
        intent.putParcelableArrayListExtra("spaces", activity.spaces);
        intent.putExtra("start_date", activity.startDate);
        intent.putExtra("end_date", activity.endDate);
        intent.putExtra("today", activity.today);
        // Android returns 4081 with the result, which tells this launch apart from the payment
        // launch that uses 4084.
        activity.startActivityForResult(intent, 4081);
    }
}
