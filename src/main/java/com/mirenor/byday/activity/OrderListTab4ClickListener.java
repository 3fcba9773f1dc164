/*
 * Tab click handler that scrolls OrderListActivity's pager to page 4. OrderPageChangeListener
 * highlights typeTab5 and tabLine5 for that page.
 */
package com.mirenor.byday.activity;

import android.view.View;

class OrderListTab4ClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListTab4ClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(4, true);
    }
}
