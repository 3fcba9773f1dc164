package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

/**
 * Saves the returned user and closes the login screen, back to the screen that asked for it. A
 * wrong password is shown by the base handler with the server's message.
 */
class LoginCallback extends ObjectResponseHandler {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Shown on start; the matching hide is in onComplete.
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        User user = JSON.toJavaObject(data, User.class);
        // If saving fails, the screen stays open and no event is posted.
        if (UserSession.setUser(user)) {
            // Event value 0 tells other screens that user data changed.
            EventBus.getDefault().post(new CouponEvent(CouponEvent.TYPE_USER_CHANGED));
            activity.finish();
        }
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        // Hidden here, so it also goes away after a failed save or an error.
        activity.hideLoading();
    }
}
