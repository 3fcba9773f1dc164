/*
 * Opens the password change screen from settings. It is started without a result request, so no
 * result comes back here.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class SettingsPasswordClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsPasswordClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PasswordChangeActivity.class));
    }
}
