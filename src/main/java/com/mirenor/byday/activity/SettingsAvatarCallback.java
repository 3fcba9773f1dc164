/*
 * Handles the avatar upload response on the settings screen. A loading indicator spans the
 * request, and on success the new picture is shown and the stored user is refreshed.
 */
package com.mirenor.byday.activity;

import android.graphics.drawable.BitmapDrawable;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.widget.ToastUtil;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.UserSession;

class SettingsAvatarCallback extends ObjectResponseHandler {

    final SettingsActivity activity;

    SettingsAvatarCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        // The bitmap held by the activity is shown only after the server accepts it; on error the
        // old picture stays.
        activity.avatarView.setImageDrawable(new BitmapDrawable(activity
                .getResources(),
                activity.avatarBitmap));
        // The server's user record replaces the session user and the app refreshes from it. A
        // user-changed event then lets other subscribers update.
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
