package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.MApplication;

/**
 * The avatar opens the user page, or the login screen for a guest.
 */
class MainUserClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainUserClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked on each click, so logging in or out changes the target without rebuilding the
        // listener.
        if (MApplication.isLogin()) {
            activity.startActivity(new Intent(activity, UserActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
