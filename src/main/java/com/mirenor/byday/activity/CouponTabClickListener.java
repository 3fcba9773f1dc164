/*
 * Tab click handler that moves CouponListActivity's pager to page 0 with a smooth scroll
 * animation.
 */
package com.mirenor.byday.activity;

import android.view.View;

class CouponTabClickListener implements View.OnClickListener {

    final CouponListActivity activity;

    CouponTabClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0, true);
    }
}
