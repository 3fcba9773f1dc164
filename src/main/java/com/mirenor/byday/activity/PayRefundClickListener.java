package com.mirenor.byday.activity;

import android.content.DialogInterface;

/**
 * Dialog button that cancels the order.
 */
class PayRefundClickListener implements DialogInterface.OnClickListener {

    final PayOrderCallback owner;

    PayRefundClickListener(PayOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.closeOrder();
    }
}
