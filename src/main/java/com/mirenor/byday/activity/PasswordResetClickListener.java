/*
 * Click handler that delegates the reset button to PasswordResetActivity.resetPassword.
 */
package com.mirenor.byday.activity;

import android.view.View;

class PasswordResetClickListener implements View.OnClickListener {

    final PasswordResetActivity activity;

    PasswordResetClickListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetPassword();
    }
}
