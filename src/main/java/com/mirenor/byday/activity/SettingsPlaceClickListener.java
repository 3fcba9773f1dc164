/*
 * Opens the place selection screen with request code 4082, which differs from the gender picker's
 * 4081 on the same settings screen.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class SettingsPlaceClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsPlaceClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, PlaceSelectActivity.class);
        activity.startActivityForResult(intent, 4082);
    }
}
