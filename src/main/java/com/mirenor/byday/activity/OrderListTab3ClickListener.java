/*
 * Tab click handler that scrolls OrderListActivity's pager to page 3. OrderPageChangeListener
 * highlights typeTab4 and tabLine4 for that page.
 */
package com.mirenor.byday.activity;

import android.view.View;

class OrderListTab3ClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListTab3ClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(3, true);
    }
}
