/*
 * Click handler that delegates the submit button to PasswordChangeActivity.submit.
 */
package com.mirenor.byday.activity;

import android.view.View;

class PasswordChangeClickListener implements View.OnClickListener {

    final PasswordChangeActivity activity;

    PasswordChangeClickListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
