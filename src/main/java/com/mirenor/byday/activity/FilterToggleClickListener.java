/*
 * Lets a tap on another view flip the special-coupon checkbox by setting it to the opposite of its
 * current state.
 */
package com.mirenor.byday.activity;

import android.view.View;

class FilterToggleClickListener implements View.OnClickListener {

    final FilterActivity activity;

    FilterToggleClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.specialCouponCheck.setChecked(!activity.specialCouponCheck.isChecked());
    }
}
