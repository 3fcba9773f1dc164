/*
 * Opens the name change screen from settings. It is started without a result request, so no result
 * comes back here.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class SettingsNameClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsNameClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NameChangeActivity.class));
    }
}
