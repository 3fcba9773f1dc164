/*
 * Handles the expiry dialog's other button by starting MainActivity from the pay screen and then
 * cancelling the dialog.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class PayExpiredHomeListener implements View.OnClickListener {

    final PayCountdownTask countdown;
    final ChoiceDialog dialog;

    PayExpiredHomeListener(PayCountdownTask countdown, ChoiceDialog dialog) {
        this.countdown = countdown;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This listener does not finish the pay screen; it only starts the main screen on top of
        // it.
        Intent intent = new Intent(countdown.activity, MainActivity.class);
        countdown.activity.startActivity(intent);
        dialog.cancel();
    }
}
