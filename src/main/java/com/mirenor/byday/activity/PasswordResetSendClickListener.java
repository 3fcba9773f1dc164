/*
 * Sends the request for a reset identifier from PasswordResetActivity.
 */
package com.mirenor.byday.activity;

import android.view.View;

class PasswordResetSendClickListener implements View.OnClickListener {

    final PasswordResetActivity activity;

    PasswordResetSendClickListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled before the request. It is enabled again on error, or by
        // CountdownRunnable when the count reaches zero.
        activity.identifierButton.setEnabled(false);
        activity.requestIdentifier();
    }

}
