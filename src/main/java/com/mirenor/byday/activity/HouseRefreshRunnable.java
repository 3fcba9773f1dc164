package com.mirenor.byday.activity;

/**
 * Loads the house's places for the calendar range.
 */
class HouseRefreshRunnable implements Runnable {

    final HouseActivity activity;

    HouseRefreshRunnable(HouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // State is read when this runs, not when it was created.
        activity.loadSpaces();
    }
}
