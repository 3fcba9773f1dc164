/*
 * Handles the reply to placing a reservation: the body becomes an Order, which is handed to
 * PayActivity. A loading indicator is shown while the request runs.
 */
package com.mirenor.byday.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class ReserveOrderCallback extends ObjectResponseHandler {

    final ReserveActivity activity;

    ReserveOrderCallback(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        final Order order = JSON.toJavaObject(data, Order.class);
        final Intent intent = new Intent(activity, PayActivity.class);
        // Passing the Order as one extra compiles only because Order is Serializable or
        // Parcelable.
        intent.putExtra("order", order);
        // Request code 4084 identifies the payment result when it comes back to the reservation
        // screen.
        activity.startActivityForResult(intent, 4084);
    }

    @Override
    public void handleError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
