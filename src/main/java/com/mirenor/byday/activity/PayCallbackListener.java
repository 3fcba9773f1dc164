/*
 * Passes the payment helper's outcome to the pay screen: success finishes it through
 * finishAfterPay, and failure is ignored.
 */
package com.mirenor.byday.activity;

import pay.PayHelper;

class PayCallbackListener implements PayHelper.PayCallback {

    final PayActivity activity;

    PayCallbackListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        activity.finishAfterPay();
    }

    @Override
    public void onPayFailed() {
    }
}
