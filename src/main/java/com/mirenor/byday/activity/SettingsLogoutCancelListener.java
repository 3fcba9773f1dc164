/*
 * Handles the no button of the logout confirmation dialog by cancelling the dialog. Nothing is
 * sent, and the user stays logged in.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.widget.ChoiceDialog;

class SettingsLogoutCancelListener implements View.OnClickListener {

    final SettingsLogoutClickListener parent;
    final ChoiceDialog dialog;

    SettingsLogoutCancelListener(SettingsLogoutClickListener parent, ChoiceDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.cancel();
    }
}
