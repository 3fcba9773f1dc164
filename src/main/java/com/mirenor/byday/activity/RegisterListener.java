package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens sign-up from the login screen, which stays open beneath it.
 */
class RegisterListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login screen is not finished, so back from sign-up returns to it.
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
