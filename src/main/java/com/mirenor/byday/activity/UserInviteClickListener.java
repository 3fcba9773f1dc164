/*
 * Opens the invite screen from the user screen with a plain intent that carries no extras and asks
 * for no result.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class UserInviteClickListener implements View.OnClickListener {

	final UserActivity activity;

	UserInviteClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, InviteActivity.class);
		activity.startActivity(intent);
	}
}
