/*
 * Handles the request for a reset identifier. Success starts the countdown on the identifier
 * button. Failure re-enables the button, which PasswordResetSendClickListener disabled, so the
 * user can try again.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class PasswordResetSendCallback extends ObjectResponseHandler {

    final PasswordResetActivity activity;

    PasswordResetSendCallback(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        activity.startCountdown();
    }

    @Override
    public void handleError(Throwable throwable) {
        activity.identifierButton.setEnabled(true);
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

}
