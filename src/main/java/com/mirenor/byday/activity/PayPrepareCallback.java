/*
 * Takes "prepare_id" from the prepare response and passes it, with the current order's trade GUID,
 * to wxPayHelper.pay.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class PayPrepareCallback extends ObjectResponseHandler {

    final PayActivity activity;

    PayPrepareCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        String prepareId = response.getString("prepare_id");
        // activity.order must already be set, for example by PayOrderCallback. If it is null,
        // getTradeGuid throws a NullPointerException.
        activity.wxPayHelper.pay(prepareId, activity.order.getTradeGuid());
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
