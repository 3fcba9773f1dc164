/*
 * Runnable that reloads the user screen's coupon data through the activity that the callback
 * holds.
 */
package com.mirenor.byday.activity;

class UserUnreadPollTask implements Runnable {

	final UserUnreadCountCallback callback;

	UserUnreadPollTask(UserUnreadCountCallback callback) {
		this.callback = callback;
	}

	public void run() {
		callback.activity.loadCoupon();
	}
}
