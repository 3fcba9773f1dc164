/*
 * Click handler that delegates the submit button to NameChangeActivity.submitName.
 */
package com.mirenor.byday.activity;

import android.view.View;

class NameChangeClickListener implements View.OnClickListener {

    final NameChangeActivity activity;

    NameChangeClickListener(NameChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitName();
    }

}
