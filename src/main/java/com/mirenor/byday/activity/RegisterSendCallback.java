/*
 * Response handler for sending the verification code: loading is shown for the request, and only a
 * successful reply starts the button countdown through startCountdown.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class RegisterSendCallback extends ObjectResponseHandler {

    final RegisterActivity activity;

    RegisterSendCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        activity.startCountdown();
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
