/*
 * Starts a refresh from code: it turns the spinner on itself, which a swipe would do, then fetches
 * the order.
 */
package com.mirenor.byday.activity;

class OrderRefreshRunnable implements Runnable {
    final OrderActivity activity;

    OrderRefreshRunnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.fetchOrder();
    }
}
