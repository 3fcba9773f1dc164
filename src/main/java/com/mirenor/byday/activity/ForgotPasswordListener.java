package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the password reset screen from the login screen, which stays open beneath it.
 */
class ForgotPasswordListener implements View.OnClickListener {

    final LoginActivity activity;

    ForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login screen is not finished, so back from the reset screen returns to it.
        activity.startActivity(new Intent(activity, PasswordResetActivity.class));
    }
}
