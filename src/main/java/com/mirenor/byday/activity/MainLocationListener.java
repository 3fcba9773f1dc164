package com.mirenor.byday.activity;

import android.location.Location;
import android.location.LocationListener;

/**
 * The location answer loads the first page; loadHouses reads the place back from MApplication.
 */
class MainLocationListener implements LocationListener {

    final MainActivity activity;

    MainLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The passed location is ignored; MApplication holds the same value, and loadHouses reads
        // it from there.
        activity.loadHouses();
    }
}
