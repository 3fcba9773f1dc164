/*
 * Reloads OrderActivity's order after a refresh. The parsed Order replaces the field, relations
 * are loaded and the views are rebound. No loading dialog is shown and no event is posted;
 * onComplete only stops the pull-to-refresh spinner.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

class OrderRefreshCallback extends ObjectResponseHandler {

    final OrderActivity activity;

    OrderRefreshCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void handleData(JSONObject response) {
        activity.order = com.alibaba.fastjson.JSON.toJavaObject(response, Order.class);
        activity.loadRelations();
        activity.bindData();
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        // The spinner stops here whether it was started by a swipe or by OrderRefreshRunnable.
        activity.refreshLayout.setRefreshing(false);
    }
}
