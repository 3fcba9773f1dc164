package com.mirenor.byday.activity;

import android.view.View;

/**
 * This refresh button opens the app market.
 */
class UserRefreshClickListener implements View.OnClickListener {

	final UserActivity activity;

	UserRefreshClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMarket();
	}
}
