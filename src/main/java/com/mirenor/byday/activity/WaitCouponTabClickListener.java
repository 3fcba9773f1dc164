/*
 * Switches the coupon list's pager to index 1, the second page, with a smooth scroll because of
 * the true flag.
 */
package com.mirenor.byday.activity;

import android.view.View;

class WaitCouponTabClickListener implements View.OnClickListener {

    final CouponListActivity activity;

    WaitCouponTabClickListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1, true);
    }
}
