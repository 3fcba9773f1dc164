package com.mirenor.byday.activity;

import android.view.View;

/**
 * Switches to the second coupon tab, index 1, with animation.
 */
class CouponTabClickListener2 implements View.OnClickListener {

    final CouponListActivity activity;

    CouponTabClickListener2(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1, true);
    }
}
