package com.mirenor.byday.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * A pull to refresh asks for the location again, which then reloads the first page.
 */
class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainActivity activity;

    MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Does not load directly; the location answer triggers loadHouses through
        // MainLocationListener.
        activity.refreshLocation();
    }
}
