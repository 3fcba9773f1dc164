package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker for a new avatar; the result comes back with request code 241.
 */
class SettingsAvatarClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsAvatarClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 241);
    }
}
