/*
 * Dismiss button of a PayActivity ChoiceDialog. It only closes the dialog and keeps the order and
 * the pay screen as they are.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class PayDialogCancelListener implements View.OnClickListener {

    final PayActivity activity;
    final ChoiceDialog dialog;

    PayDialogCancelListener(PayActivity activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }

}
