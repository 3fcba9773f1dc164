package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the filter screen; its result comes back under request code 4081.
 */
class FilterClickListener implements View.OnClickListener {

    final MainActivity activity;

    FilterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Started for a result, so the filter screen's answer comes back to MainActivity under
        // 4081.
        activity.startActivityForResult(new Intent(activity, FilterActivity.class), 4081);
    }
}
