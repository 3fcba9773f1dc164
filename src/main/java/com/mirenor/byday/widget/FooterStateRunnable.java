/*
 * Runnable that SmartListView posts so that a footer state change is applied later on the view's
 * UI thread.
 */
package com.mirenor.byday.widget;

class FooterStateRunnable implements Runnable {

    final SmartListView listView;
    final AutoLoadFooter.State state;

    FooterStateRunnable(SmartListView listView, AutoLoadFooter.State state) {
        this.listView = listView;
        this.state = state;
    }

    @Override
    public void run() {
        listView.footer.setState(state);
    }
}
