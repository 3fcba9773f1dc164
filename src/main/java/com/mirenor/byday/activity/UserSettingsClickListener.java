/*
 * Opens the settings screen from the user screen; changes made there are not returned here as a
 * result.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class UserSettingsClickListener implements View.OnClickListener {

	final UserActivity activity;

	UserSettingsClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SettingsActivity.class));
	}
}
