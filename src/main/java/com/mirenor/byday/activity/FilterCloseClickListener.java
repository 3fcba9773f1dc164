package com.mirenor.byday.activity;

import android.view.View;

/**
 * Closes the filter screen without applying.
 */
class FilterCloseClickListener implements View.OnClickListener {

    final FilterActivity activity;

    FilterCloseClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
