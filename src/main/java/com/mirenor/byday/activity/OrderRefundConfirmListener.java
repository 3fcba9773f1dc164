/*
 * Yes button of the refund dialog. It asks OrderActivity, reached through the owning click
 * listener, to request a refund, then closes the dialog.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class OrderRefundConfirmListener implements View.OnClickListener {

    final OrderRefundClickListener owner;
    final ChoiceDialog dialog;

    OrderRefundConfirmListener(OrderRefundClickListener owner, ChoiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.activity.requestRefund();
        dialog.cancel();
    }
}
