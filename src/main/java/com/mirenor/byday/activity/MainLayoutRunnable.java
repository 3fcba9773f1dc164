package com.mirenor.byday.activity;

/**
 * Runs once the first layout is done: the header bar's height bounds its slide, then the avatar
 * and the first page are loaded.
 */
class MainLayoutRunnable implements Runnable {

    final MainActivity activity;

    MainLayoutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read here because the bar's height is 0 until layout, and the slide bounds depend on it.
        activity.maxTopMargin = activity.actionBar.getHeight();
        activity.loadAvatar();
        activity.refreshList();
    }
}
