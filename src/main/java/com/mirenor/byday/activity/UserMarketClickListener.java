/*
 * All market handling is left to the user screen's openMarket; the click passes nothing along.
 */
package com.mirenor.byday.activity;

import android.view.View;

/**
 * Opens the app market.
 */
class UserMarketClickListener implements View.OnClickListener {

	final UserActivity activity;

	UserMarketClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMarket();
	}
}
