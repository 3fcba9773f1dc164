/*
 * Forwards a click on the submit control to RegisterUserActivity.submit; the listener keeps only
 * the activity reference.
 */
package com.mirenor.byday.activity;

import android.view.View;

class RegisterUserClickListener implements View.OnClickListener {

    final RegisterUserActivity activity;

    RegisterUserClickListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
