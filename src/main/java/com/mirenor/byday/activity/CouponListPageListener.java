/*
 * Keeps the coupon list's tab header in step with its swipe pager: when page 0 or page 1 becomes
 * selected, the matching tab method is called on the activity.
 */
package com.mirenor.byday.activity;

import android.support.v4.view.ViewPager;

class CouponListPageListener implements ViewPager.OnPageChangeListener {

    final CouponListActivity activity;

    CouponListPageListener(CouponListActivity activity) {
        this.activity = activity;
    }

    /**
     * The interface requires the scroll progress and scroll state callbacks, but both do nothing
     * here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 map to tabs, so any other position changes nothing.
        if (position == 0) {
            activity.selectGetCouponTab();
        }
        if (position == 1) {
            activity.selectWaitTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
