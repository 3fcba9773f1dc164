/*
 * List view that adds an auto-loading footer and reports scroll gestures to two optional
 * listeners. init, called by every constructor, adds the footer and registers the list as its own
 * scroll listener. onScroll asks LoadMoreListener for more rows at the end of the list;
 * onScrollStateChanged and onTouchEvent feed pulls and refreshes to ScrollListener.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class SmartListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Package-private so FooterStateRunnable can reach it; it starts in Hide, so load-more stays
     * off until a caller sets Idle.
     */
    AutoLoadFooter footer;

    /**
     * Last raw touch point of the current drag; 0 means there is no previous point.
     */
    private float lastY;
    private float lastX;

    private LoadMoreListener loadMoreListener;
    private ScrollListener scrollListener;

    public SmartListView(Context context) {
        super(context);
        init();
    }

    public SmartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setScrollListener(ScrollListener l) {
        scrollListener = l;
    }

    private void init() {
        footer = new AutoLoadFooter(getContext());
        addFooterView(footer.getView());
        setOnScrollListener(this);
        setFooterDividersEnabled(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE: {
                if (getFirstVisiblePosition() == 0) {
                    View header = getChildAt(0);
                    if (header != null) {
                        // At density 2 the limit is -40px, so a first row whose top sits at -30px
                        // still counts as scrolled to the top.
                        if (header.getTop() > -20 * getResources().getDisplayMetrics().density && scrollListener != null) {
                            scrollListener.onRefresh();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load more once the last item is visible and the footer is idle
        if (footer.getState() != AutoLoadFooter.State.Hide
                && footer.getState() != AutoLoadFooter.State.Loading
                && footer.getState() != AutoLoadFooter.State.Nothing
                && footer.getState() != AutoLoadFooter.State.TheEnd
                && totalItemCount == firstVisibleItem + visibleItemCount
                && totalItemCount != 0
                && totalItemCount != this.getHeaderViewsCount() + this.getFooterViewsCount()
                && loadMoreListener != null) {
            // Switching to Loading first makes later onScroll calls fail the state check until the
            // caller sets a new state, so reaching the end once triggers a single load.
            footer.setState(AutoLoadFooter.State.Loading);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The first move after a reset only records the point; later moves report the
                // distance travelled, positive when moving up or left, e.g. lastY 500 to rawY 480
                // gives y 20.
                if (lastX != 0 && lastY != 0 && scrollListener != null) {
                    scrollListener.onPull(lastX - ev.getRawX(), lastY - ev.getRawY());
                }
                lastY = ev.getRawY();
                lastX = ev.getRawX();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                lastX = 0;
                lastY = 0;
                if (scrollListener != null) {
                    scrollListener.onRefresh();
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Posting defers the change to the UI thread's queue instead of applying it during the call.
     */
    public void setFooterState(AutoLoadFooter.State state) {
        post(new FooterStateRunnable(this, state));
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface ScrollListener {
        void onRefresh();

        void onPull(float x, float y);
    }
}
