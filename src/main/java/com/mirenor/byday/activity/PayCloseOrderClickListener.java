/*
 * Dialog button handler held by PayOrderCallback. It closes the order through that callback's
 * PayActivity and ignores which button index was pressed.
 */
package com.mirenor.byday.activity;

import android.content.DialogInterface;

class PayCloseOrderClickListener implements DialogInterface.OnClickListener {

    final PayOrderCallback owner;

    PayCloseOrderClickListener(PayOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.closeOrder();
    }
}
