package com.mirenor.byday.activity;

import android.view.View;

/**
 * Lets the user send the order again from the reserve screen.
 */
class ReserveRetryClickListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveRetryClickListener(ReserveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.submitOrder();
    }
}
