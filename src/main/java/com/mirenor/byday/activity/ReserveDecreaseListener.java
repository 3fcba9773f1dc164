/*
 * Lowers the person count by one, shows the new number and re-prices the order.
 */
package com.mirenor.byday.activity;

import android.view.View;

class ReserveDecreaseListener implements View.OnClickListener {

    final ReserveActivity activity;

    ReserveDecreaseListener(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One is the floor: at 1 a tap returns early and leaves the text and price unchanged,
        // while from 2 it goes to 1.
        if (activity.personNum == 1) {
            return;
        }
        activity.personNum--;
        activity.personNumText.setText(String.valueOf(activity.personNum));
        activity.requestOrderPrice();
    }
}
