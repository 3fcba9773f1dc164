/*
 * Used by OrderActivity for the refund request. Its handling matches OrderCancelCallback step for
 * step, so a change to one usually belongs in both.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.OrderRefreshEvent;

/**
 * Answer to a refund request: shows loading, binds the returned order and tells other screens the
 * order changed.
 */
class OrderRefundCallback extends ObjectResponseHandler {

    final OrderActivity activity;

    OrderRefundCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        // The parsed order is stored on the activity before loadRelations and bindData are called.
        activity.order = com.alibaba.fastjson.JSON.toJavaObject(response, Order.class);

        activity.loadRelations();
        activity.bindData();
        // The event is sent only from handleData. handleError is empty, so a failed refund posts
        // nothing and leaves the screen as it was.
        EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH));
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
