/*
 * Swipe-to-refresh handler that fetches the order again through OrderActivity.fetchOrder.
 */
package com.mirenor.byday.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderActivity activity;

    OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchOrder();
    }
}
