/*
 * Asks for confirmation before logging out. Each tap builds a new ChoiceDialog with the ask_logout
 * prompt and gives the same dialog to both button listeners, so either button can close it.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.ChoiceDialog;

class SettingsLogoutClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsLogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        final ChoiceDialog dialog = new ChoiceDialog(activity);
        dialog.setPromptText(activity.getString(R.string.ask_logout));
        dialog.setYesListener(new SettingsLogoutConfirmListener(this, dialog));
        dialog.setNoListener(new SettingsLogoutCancelListener(this, dialog));
        dialog.show();
    }
}
