/*
 * Opens the invite-code entry screen from the reservation screen under request code 4083, which
 * differs from the coupon picker's 4082.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class ReserveStartCodeListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveStartCodeListener(ReserveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, CodeActivity.class);
        activity.startActivityForResult(intent, 4083);
    }
}
