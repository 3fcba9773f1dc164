/*
 * No button of the refund dialog. It only closes the dialog and leaves the order untouched.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class OrderRefundDismissListener implements View.OnClickListener {

    final OrderRefundClickListener owner;
    final ChoiceDialog dialog;

    OrderRefundDismissListener(OrderRefundClickListener owner, ChoiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
