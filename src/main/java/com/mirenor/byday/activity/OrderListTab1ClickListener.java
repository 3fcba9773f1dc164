/*
 * Tab click handler that scrolls OrderListActivity's pager to page 1. OrderPageChangeListener
 * highlights typeTab2 and tabLine2 for that page.
 */
package com.mirenor.byday.activity;

import android.view.View;

class OrderListTab1ClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListTab1ClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(1, true);
    }
}
