/*
 * Removes the applied invite code by setting inviteCode to null, then asks the reservation screen
 * to recompute the order price without it.
 */
package com.mirenor.byday.activity;

import android.view.View;

class ReserveClearCodeListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveClearCodeListener(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inviteCode = null;
        activity.requestOrderPrice();
    }
}
