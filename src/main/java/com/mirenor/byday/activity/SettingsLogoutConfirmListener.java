/*
 * Handles the yes button of the logout dialog, reaching the settings screen through the parent
 * listener.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class SettingsLogoutConfirmListener implements View.OnClickListener {

    final SettingsLogoutClickListener parent;
    final ChoiceDialog dialog;

    SettingsLogoutConfirmListener(SettingsLogoutClickListener parent, ChoiceDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The logout request is started before the dialog is cancelled.
        parent.activity.requestLogout();
        dialog.cancel();
    }
}
