/*
 * Handles the reply to the final registration step. The body is mapped onto a User and stored in
 * the session; on success the app announces the change and opens the main screen.
 */
package com.mirenor.byday.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

class RegisterUserCallback extends ObjectResponseHandler {

    final RegisterUserActivity activity;

    RegisterUserCallback(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        // fastjson maps the JSON fields onto User properties by name.
        final User user = JSON.toJavaObject(data, User.class);
        // When setUser returns false, no event is posted and no screen starts, so the user stays
        // on the form.
        if (UserSession.setUser(user)) {
            // Posts a CouponEvent with TYPE_USER_CHANGED on the default bus before navigating, so
            // subscribers can refresh.
            EventBus.getDefault().post(new CouponEvent(CouponEvent.TYPE_USER_CHANGED));
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
