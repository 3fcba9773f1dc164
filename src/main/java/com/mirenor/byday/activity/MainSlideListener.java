package com.mirenor.byday.activity;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.mirenor.byday.widget.SmartListView;

/**
 * Slides the header bar with the finger, and on release or rest at the top settles it fully shown
 * or fully hidden, whichever is nearer.
 */
class MainSlideListener implements SmartListView.ScrollListener {

    final MainActivity activity;

    MainSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The cast holds only while the bar sits in a RelativeLayout; another parent would throw
        // here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.actionBar.getLayoutParams();
        // E.g. with a 120 px bar, a margin of -70 settles at -120 and -50 settles at 0.
        int dest = params.topMargin < -activity.maxTopMargin / 2 ? -activity.maxTopMargin : 0;
        Animation animation = activity.new TopMarginAnimation(activity.actionBar, dest);
        animation.setDuration(200L);
        activity.actionBar.startAnimation(animation);
    }

    @Override
    public void onPull(float x, float y) {
        // Only the vertical pull moves the bar; x is ignored.
        activity.moveActionBar(y);
    }
}
