package com.mirenor.byday;

import android.location.LocationListener;

/**
 * Hands the application's location to the listener that asked for it.
 */
class LocationAnswer implements Runnable {

    final LocationListener listener;

    LocationAnswer(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Reads the location when run, not when this was posted.
        listener.onLocationChanged(MApplication.getLocation());
    }
}
