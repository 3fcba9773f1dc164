/*
 * Completes the cancel path that starts at OrderCancelClickListener and
 * OrderCancelConfirmListener. OrderActivity's loading indicator is shown in onStart and hidden in
 * onComplete.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.OrderRefreshEvent;

/**
 * Answer to a cancel request, with the same flow as OrderRefundCallback: replace the order, load
 * relations, bind, then post OrderRefreshEvent.
 */
class OrderCancelCallback extends ObjectResponseHandler {

    final OrderActivity activity;

    OrderCancelCallback(OrderActivity activity) {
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
        // The event is posted only from handleData. handleError is empty, so a failed cancel posts
        // nothing and leaves the shown order unchanged.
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
