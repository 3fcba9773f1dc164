package com.mirenor.byday.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

/**
 * Handles the reply to the request sent when logout is confirmed.
 */
class SettingsLogoutCallback extends ObjectResponseHandler {

    final SettingsActivity activity;

    SettingsLogoutCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        // Only while the session still reports a login does it post an event and go back to the
        // main screen.
        if (UserSession.isLogin()) {
            // Event value 0 lets other screens reload their user-based data.
            EventBus.getDefault().e(new CouponEvent(0));
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public void handleError(Throwable e) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
