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
        // Ends the session, then posts an event and goes back to the main screen.
        UserSession.logout();
        // Event value 1 (session ended) closes the screens that need a user; the main screen
        // reloads its avatar.
        EventBus.getDefault().post(new CouponEvent(CouponEvent.TYPE_SESSION_ENDED));
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void handleError(Throwable e) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
