/*
 * Loads the order into PayActivity. The response replaces activity.order, then the expiry time and
 * the price are refreshed, with a loading indicator around the request.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class PayOrderCallback extends ObjectResponseHandler {

    final PayActivity activity;

    PayOrderCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        // The order is set before loadExpireTime and showPrice, which take no arguments.
        // PayPrepareCallback later reads this order's trade GUID.
        activity.order = com.alibaba.fastjson.JSON.toJavaObject(response, Order.class);

        activity.loadExpireTime();
        activity.showPrice();
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
