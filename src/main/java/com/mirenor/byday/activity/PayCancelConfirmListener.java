/*
 * Yes button of a PayActivity ChoiceDialog. It closes the order through PayActivity.closeOrder and
 * then dismisses the dialog.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class PayCancelConfirmListener implements View.OnClickListener {

    final ChoiceDialog dialog;
    final PayActivity activity;

    PayCancelConfirmListener(PayActivity activity, ChoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.closeOrder();
        dialog.cancel();
    }
}
