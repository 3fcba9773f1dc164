/*
 * Opens the coupon list in selectable mode from the reservation screen. Request code 4082 lets the
 * reservation screen receive the coupon list's result under that code.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class ReserveCouponPickListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveCouponPickListener(ReserveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("selectable", true);
        activity.startActivityForResult(intent, 4082);
    }
}
