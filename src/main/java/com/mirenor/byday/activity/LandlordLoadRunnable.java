package com.mirenor.byday.activity;

/**
 * First load: shows the refresh spinner, then fetches the landlord.
 */
class LandlordLoadRunnable implements Runnable {

    final LandlordActivity activity;

    LandlordLoadRunnable(LandlordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // refresh rather than fetchLandlord, so the spinner also shows on the first load.
        activity.refresh();
    }
}
