/*
 * Tab click handler that scrolls OrderListActivity's pager to page 0. OrderPageChangeListener
 * highlights typeTab1 and tabLine1 for that page.
 */
package com.mirenor.byday.activity;

import android.view.View;

class OrderListTab0ClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListTab0ClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(0, true);
    }
}
