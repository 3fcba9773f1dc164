/*
 * Forwards a click on the code button to RegisterActivity.requestIdentifier; the listener holds
 * only the activity reference.
 */
package com.mirenor.byday.activity;

import android.view.View;

class RegisterIdentifierClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterIdentifierClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestIdentifier();
    }
}
