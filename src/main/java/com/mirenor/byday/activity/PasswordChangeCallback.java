/*
 * Handles PasswordChangeActivity's change request. Loading shows in onStart and hides in
 * onComplete. On success a toast confirms the change and the screen closes.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.R;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;
import com.mirenor.byday.widget.ToastUtil;

class PasswordChangeCallback extends ObjectResponseHandler {

    final PasswordChangeActivity activity;

    PasswordChangeCallback(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        // The response body is never read, so any successful answer counts as a changed password.
        ToastUtil.showToast(activity, activity.getString(R.string.change_password_success));
        activity.finish();
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
