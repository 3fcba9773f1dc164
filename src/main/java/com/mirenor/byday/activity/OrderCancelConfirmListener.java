/*
 * Yes button of the cancel dialog. It asks OrderActivity, reached through the owning click
 * listener, to cancel the order, then closes the dialog.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class OrderCancelConfirmListener implements View.OnClickListener {

    final OrderCancelClickListener owner;
    final ChoiceDialog dialog;

    OrderCancelConfirmListener(OrderCancelClickListener owner, ChoiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.cancelOrder();
        dialog.cancel();
    }

}
