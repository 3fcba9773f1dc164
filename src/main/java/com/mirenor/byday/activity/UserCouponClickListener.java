/*
 * Opens the coupon list from the user screen. Unlike the reservation screen, it asks for neither
 * selectable mode nor a result.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class UserCouponClickListener implements View.OnClickListener {

	final UserActivity activity;

	UserCouponClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CouponListActivity.class);
		activity.startActivity(intent);
	}
}
