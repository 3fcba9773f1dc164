package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker for the avatar; the result comes back with request code 241.
 */
class RegisterUserAvatarClickListener implements View.OnClickListener {

    final RegisterUserActivity activity;

    RegisterUserAvatarClickListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Accepts any image type. GET_CONTENT returns the picked uri as the result's data, under
        // request code 241.
        activity.startActivityForResult(intent, 241);
    }
}
