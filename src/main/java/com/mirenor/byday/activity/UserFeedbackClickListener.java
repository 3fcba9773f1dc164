/*
 * Opens the feedback screen of the Umeng feedback library, creating a new FeedbackAgent for the
 * user screen on each tap.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class UserFeedbackClickListener implements View.OnClickListener {

	final UserActivity activity;

	UserFeedbackClickListener(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FeedbackAgent agent = new FeedbackAgent(activity);
		agent.startFeedbackActivity();
	}
}
