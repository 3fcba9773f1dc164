/*
 * Handles the profile save response on the settings screen, showing a loading indicator from the
 * start of the request until it completes.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.widget.ToastUtil;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

class SettingsSaveCallback extends ObjectResponseHandler {

    final SettingsActivity activity;

    SettingsSaveCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        // On success the returned user replaces the session user and the app refreshes from it. A
        // toast then confirms the change, and a user-changed event is posted for other
        // subscribers. An error leaves everything unchanged.
        UserSession.setUser(JSONObject.toJavaObject(data, User.class));
        MApplication.refreshUser();
        ToastUtil.showToast(activity.getString(R.string.change_success));
        EventBus.getDefault().post(new CouponEvent(CouponEvent.TYPE_USER_CHANGED));
    }

    @Override
    public void handleError(Throwable e) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
