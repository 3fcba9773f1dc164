package com.mirenor.byday.activity;

import android.view.View;

/**
 * Forwards a click to login on the login screen.
 */
class LoginButtonListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All checks and the request happen in login; this only forwards the click.
        activity.login();
    }
}
