/*
 * Removes the selected coupon by setting the coupon field to null, then asks the reservation
 * screen to recompute the order price without it.
 */
package com.mirenor.byday.activity;

import android.view.View;

class ReserveClearCouponListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveClearCouponListener(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coupon = null;
        activity.requestOrderPrice();
    }
}
