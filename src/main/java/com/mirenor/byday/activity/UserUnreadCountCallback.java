package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.R;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

/**
 * Reads the unread coupon count and schedules the next check.
 */
class UserUnreadCountCallback extends ObjectResponseHandler {

	final UserActivity activity;

	UserUnreadCountCallback(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void handleData(JSONObject data) {
		// getInteger gives an Integer; unboxing into int throws if the field is missing.
		int unreadCount = data.getInteger("unreadCount");
		// A count of 0 clears the text.
		if(unreadCount!=0){
			activity.couponView.setText(String.format(activity.getString(R.string.has_coupon),unreadCount));
		} else {
			activity.couponView.setText("");
		}
		// poll again while the screen is still shown
		if (!activity.isFinishing()) {
			// Checks again every 10000 ms, that is 10 seconds.
			activity.getHandler().postDelayed(new UserUnreadPollTask(this), 10000L);
		}
	}

	@Override
	public void handleError(Throwable e) {
		// a failed check also polls again, so one outage does not end the updates
		if (!activity.isFinishing()) {
			activity.getHandler().postDelayed(new UserUnreadPollTask(this), 10000L);
		}
	}

	@Override
	public void onComplete() {
	}
}
