/*
 * Tab click handler that scrolls OrderListActivity's pager to page 2. OrderPageChangeListener
 * highlights typeTab3 and tabLine3 for that page.
 */
package com.mirenor.byday.activity;

import android.view.View;

class OrderListTab2ClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListTab2ClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(2, true);
    }
}
