/*
 * All order building and sending is left to the reservation screen's submitOrder; the click only
 * starts it.
 */
package com.mirenor.byday.activity;

import android.view.View;

/**
 * Sends the order from the reserve screen.
 */
class ReserveSubmitClickListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveSubmitClickListener(ReserveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.submitOrder();
    }
}
