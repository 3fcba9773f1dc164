/*
 * Ends the filter screen by calling finish on the activity when the apply view is tapped.
 */
package com.mirenor.byday.activity;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener {

    final FilterActivity activity;

    FilterApplyClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
