/*
 * Keeps the six order-list tabs in step with OrderListActivity's pager. When a page is selected,
 * it calls resetTabColors and then marks that page's tab text and underline with cl_black. The
 * scroll callbacks are empty, so only the final selection changes the tabs.
 */
package com.mirenor.byday.activity;

import android.support.v4.view.ViewPager;

import com.mirenor.byday.R;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

    final OrderListActivity activity;

    OrderPageChangeListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Highlights the tab belonging to the selected page
    @Override
    public void onPageSelected(int position) {
        // Pages count from zero and the tab fields from one: position 0 maps to typeTab1 and
        // tabLine1, and position 5 to typeTab6 and tabLine6. A position outside 0 to 5 matches no
        // case and changes nothing.
        switch (position) {
            case 0:
                // resetTabColors runs before the highlight, so the new colour is applied last and
                // is not overwritten.
                activity.resetTabColors();
                activity.typeTab1.setTextColor(activity.getResources().getColor(R.color.cl_black));
                // The underline gets the colour resource as its image, while the text colour is
                // resolved through getResources().getColor.
                activity.tabLine1.setImageResource(R.color.cl_black);
                break;
            case 1:
                activity.resetTabColors();
                activity.typeTab2.setTextColor(activity.getResources().getColor(R.color.cl_black));
                activity.tabLine2.setImageResource(R.color.cl_black);
                break;
            case 2:
                activity.resetTabColors();
                activity.typeTab3.setTextColor(activity.getResources().getColor(R.color.cl_black));
                activity.tabLine3.setImageResource(R.color.cl_black);
                break;
            case 3:
                activity.resetTabColors();
                activity.typeTab4.setTextColor(activity.getResources().getColor(R.color.cl_black));
                activity.tabLine4.setImageResource(R.color.cl_black);
                break;
            case 4:
                activity.resetTabColors();
                activity.typeTab5.setTextColor(activity.getResources().getColor(R.color.cl_black));
                activity.tabLine5.setImageResource(R.color.cl_black);
                break;
            case 5:
                activity.resetTabColors();
                activity.typeTab6.setTextColor(activity.getResources().getColor(R.color.cl_black));
                activity.tabLine6.setImageResource(R.color.cl_black);
                break;
        }
    }

}
