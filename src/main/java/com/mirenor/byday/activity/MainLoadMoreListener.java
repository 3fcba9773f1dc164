package com.mirenor.byday.activity;

import com.mirenor.byday.widget.SmartListView;

/**
 * Requests the next page of houses when the list reaches its end.
 */
class MainLoadMoreListener implements SmartListView.LoadMoreListener {

    final MainActivity activity;

    MainLoadMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Called each time the list reports its end; nothing here filters out repeats.
        activity.loadMoreHouses();
    }
}
