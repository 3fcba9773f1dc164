/*
 * Stores the special-coupon checkbox state on the filter screen as a string: "1" when checked and
 * an empty string when not.
 */
package com.mirenor.byday.activity;

import android.widget.CompoundButton;

class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final FilterActivity activity;

    FilterCheckedListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        activity.coupon = checked ? "1" : "";
    }
}
