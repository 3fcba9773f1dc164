/*
 * Tab click handler that scrolls OrderListActivity's pager to page 5. OrderPageChangeListener
 * highlights typeTab6 and tabLine6 for that page.
 */
package com.mirenor.byday.activity;

import android.view.View;

class OrderListTab5ClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListTab5ClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(5, true);
    }
}
