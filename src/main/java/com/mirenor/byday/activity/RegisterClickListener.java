/*
 * Forwards a click to RegisterActivity.register; the listener keeps no state besides the activity
 * reference.
 */
package com.mirenor.byday.activity;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.register();
    }
}
