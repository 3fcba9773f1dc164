/*
 * Handles the expiry dialog's back button: it closes the order on the pay screen, reached through
 * the countdown's activity field, then cancels the dialog.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class PayExpiredDismissListener implements View.OnClickListener {

    final PayCountdownTask countdown;
    final ChoiceDialog dialog;

    PayExpiredDismissListener(PayCountdownTask countdown, ChoiceDialog dialog) {
        this.countdown = countdown;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        countdown.activity.closeOrder();
        dialog.cancel();
    }
}
