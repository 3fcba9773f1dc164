/*
 * Response handler for the registration check: a loading indicator is shown for the request, and a
 * successful reply moves on to RegisterUserActivity.
 */
package com.mirenor.byday.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class RegisterCheckCallback extends ObjectResponseHandler {

    final RegisterActivity activity;

    RegisterCheckCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        final Intent intent = new Intent(activity, RegisterUserActivity.class);
        intent.putExtra("telPhone", activity.phoneInput.getText().toString());
        intent.putExtra("password", activity.passwordInput.getText().toString());
        activity.startActivity(intent);
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
