/*
 * Links the landlord page's pull gesture to fetchLandlord; unlike the first load, it skips
 * refresh, since the layout already shows its own spinner.
 */
package com.mirenor.byday.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe to refresh fetches the landlord again.
 */
class LandlordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LandlordActivity activity;

    LandlordRefreshListener(LandlordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchLandlord();
    }
}
