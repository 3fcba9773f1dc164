/*
 * No button of the cancel-order dialog. It only closes the dialog and leaves the order untouched.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class OrderCancelDismissListener implements View.OnClickListener {

    final OrderCancelClickListener owner;

    final ChoiceDialog dialog;

    OrderCancelDismissListener(OrderCancelClickListener owner, ChoiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
