/*
 * Routes the pay button by payType.
 */
package com.mirenor.byday.activity;

import android.view.View;

class PaySubmitClickListener implements View.OnClickListener {

    final PayActivity activity;

    PaySubmitClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calling equals on the literal makes a null payType safe: "ali_pay" goes to submitPay,
        // and any other value, including null or "wx_pay", goes to submitWxPay.
        if ("ali_pay".equals(activity.payType)) {
            activity.submitPay();
        } else {
            activity.submitWxPay();
        }
    }

}
