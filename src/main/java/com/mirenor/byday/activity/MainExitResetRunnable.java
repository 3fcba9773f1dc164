package com.mirenor.byday.activity;

/**
 * Ends the 2 second exit window: the next back press counts as the first again.
 */
class MainExitResetRunnable implements Runnable {

    final MainActivity activity;

    MainExitResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set to 0 rather than decremented, so all earlier presses are forgotten.
        activity.backPressCount = 0;
    }
}
