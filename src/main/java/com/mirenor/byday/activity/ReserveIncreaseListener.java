/*
 * Raises the person count by one, shows the new number and re-prices the order; this listener sets
 * no upper limit.
 */
package com.mirenor.byday.activity;

import android.view.View;

class ReserveIncreaseListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveIncreaseListener(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.personNum++;
        activity.personNumText.setText(String.valueOf(activity.personNum));
        activity.requestOrderPrice();
    }
}
