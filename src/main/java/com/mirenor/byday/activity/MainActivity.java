/*
 * Home screen listing houses. On create it restores city, district, sort and coupon from
 * preferences and shows any cached list at once. A refresh goes through a location request.
 * loadHouses fetches the first page and loadMoreHouses the pages after it; both share skip,
 * pageSize and the last request handle, so a refresh can cancel either one. Scrolling moves the
 * action bar through moveActionBar, user or session events reload the avatar, and filter choices
 * come back through onActivityResult.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.widget.AutoLoadFooter;
import com.mirenor.byday.widget.SmartListView;
import com.mirenor.byday.widget.ToastUtil;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.ImageViewLoader;
import com.mirenor.byday.wrap.rest.MRequestParams;
import com.loopj.android.http.RequestHandle;
import com.umeng.fb.FeedbackAgent;

import app.adapter.HouseAdapter;
import app.config.ApiPaths;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private ImageView avatar;
    View actionBar;

    HouseAdapter houseAdapter;
    SmartListView houseList;

    /**
     * Sort order and filters sent with every house request; city and district may hold the value
     * that the loadHouses comment treats as no filter.
     */
    private int sort;
    private String coupon, district, city, filter;
    SwipeRefreshLayout swipeRefresh;

    private FeedbackAgent feedbackAgent;
    /**
     * Offset of the next page request; loadHouses resets it to 0 and loadMoreHouses raises it by
     * pageSize.
     */
    int skip;
    int pageSize;
    /**
     * Back presses counted toward the two-press exit in onBackPressed.
     */
    int backPressCount;
    private Runnable exitResetTask = new MainExitResetRunnable(this);
    private RequestHandle requestHandle;
    /**
     * Farthest the action bar may be pushed up; moveActionBar keeps topMargin between
     * -maxTopMargin and 0.
     */
    int maxTopMargin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // State comes first because initViews hands houseAdapter to the list. Views come before
        // loadCachedHouses, which fills the adapter and sets the list footer.
        initState();
        initViews();
        loadCachedHouses();
        // Runs MainLayoutRunnable 500 ms later on the decor view.
        getWindow().getDecorView().postDelayed(new MainLayoutRunnable(this), 500L);
        EventBus.getDefault().register(this);
        // The swipe-back gesture is switched off on the home screen.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        feedbackAgent.sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4081 with a result intent is handled; sort falls back to its current
        // value when the extra is absent.
        if (data != null && requestCode == 4081) {
            refreshList();
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            sort = data.getIntExtra("sort", sort);
            coupon = data.getStringExtra("coupon");
        }
    }

    @Override
    public void onBackPressed() {
        // Removing before reposting keeps a single pending reset task, due 2000 ms after the
        // latest press.
        getHandler().removeCallbacks(exitResetTask);
        getHandler().postDelayed(exitResetTask, 2000L);
        // At count 0 the press shows the toast and the count becomes 1; the next press, at count
        // 1, finishes the activity.
        if (backPressCount == 1) finish();
        else
            ToastUtil.showToast(this, getString(R.string.double_click_exit));
        backPressCount++;
    }

    public void onEvent(CouponEvent e) {
        // Both values reload the avatar; the fall through into default only breaks.
        switch (e.getValue()) {
            case CouponEvent.TYPE_USER_CHANGED:
            case CouponEvent.TYPE_SESSION_ENDED:
                loadAvatar();
            default:
                break;
        }
    }

    private void initState() {
        houseAdapter = new HouseAdapter(new ArrayList());
        feedbackAgent = new FeedbackAgent(this);
        // Defaults are an empty city, district and coupon and sort 1; pages hold 20 houses and
        // start at offset 0.
        city = AppUtils.getPref("city", "");
        district = AppUtils.getPref("district", "");
        sort = AppUtils.getPref("sort", 1);
        coupon = AppUtils.getPref("coupon", "");
        pageSize = 20;
        skip = 0;
    }

    private void initViews() {
        actionBar = findViewById(R.id.main_actionbar);
        avatar = (ImageView) findViewById(R.id.main_avatar);
        avatar.setOnClickListener(new MainUserClickListener(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.main_swipe);
        swipeRefresh.setOnRefreshListener(new MainRefreshListener(this));
        houseList = (SmartListView) findViewById(R.id.main_list);

        houseList.setAdapter(houseAdapter);
        houseList.setLoadMoreListener(new MainLoadMoreListener(this));
        houseList.setScrollListener(new MainSlideListener(this));
        findViewById(R.id.main_filter).setOnClickListener(new FilterClickListener(this));
    }

    /**
     * When logged in, loads the user's avatar thumbnail; otherwise clears the view's tag and shows
     * the default avatar.
     */
    final void loadAvatar() {
        if (MApplication.isLogin())
            ImageViewLoader.loadImage(MApplication.getCurrentUser().getAvatarThumbUrl(), avatar);
        else {
            avatar.setTag(null);
            avatar.setImageResource(R.drawable.ic_avatar);
        }
    }

    final void refreshList() {
        // Cancels whichever page request is still pending before the spinner starts and a new
        // location is requested.
        if (requestHandle != null) requestHandle.cancel(true);
        swipeRefresh.setRefreshing(true);
        refreshLocation();
    }

    final void refreshLocation() {
        MApplication.requestLocation(new MainLocationListener(this));
    }

    /**
     * The cached response is a JSON object whose "content" string holds the house array; when one
     * is present, its houses are shown and the footer is set to TheEnd.
     */
    private void loadCachedHouses() {
        String cachedJson = AppUtils.getPref("cache_house_list", null);
        JSONObject cachedResponse = JSON.parseObject(cachedJson);
        if (!TextUtils.isEmpty(cachedJson)) {
            List houses = JSON.parseArray(cachedResponse.getString("content"), House.class);
            houseAdapter.setHouses(houses);
            houseList.setFooterState(AutoLoadFooter.State.TheEnd);
        }
    }

    /**
     * Fetches the first page: skip goes back to 0, top is pageSize, filter is copied from coupon,
     * and the position is read from MApplication's current location, which must already exist.
     */
    final void loadHouses() {
        skip = 0;
        MRequestParams params = new MRequestParams();
        // "所有" (all) means no city or district filter
        params.put("city", city.equals("\u6240\u6709") ? "" : city);
        params.put("district", district.equals("\u6240\u6709") ? "" : district);
        params.put("sort", sort);
        filter = coupon;
        params.put("filter", filter);
        params.put("longitude", MApplication.getLocation().getLongitude());
        params.put("latitude", MApplication.getLocation().getLatitude());
        params.put("top", pageSize);
        params.put("skip", skip);
        requestHandle = ApiClient.getParams(this, ApiPaths.housesPath, params, new HouseListCallback(this));
    }

    /**
     * Fetches the next page: skip grows by pageSize before the request, for example 0 to 20 and
     * then 40, with the same filters as loadHouses but a different callback.
     */
    final void loadMoreHouses() {
        skip += pageSize;
        MRequestParams params = new MRequestParams();
        params.put("city", city.equals("\u6240\u6709") ? "" : city);
        params.put("district", district.equals("\u6240\u6709") ? "" : district);
        params.put("sort", sort);
        filter = coupon;
        params.put("filter", filter);
        params.put("longitude", MApplication.getLocation().getLongitude());
        params.put("latitude", MApplication.getLocation().getLatitude());
        params.put("top", pageSize);
        params.put("skip", skip);
        // Stored too, so refreshList also cancels a pending load-more.
        requestHandle = ApiClient.getParams(this, ApiPaths.housesPath, params, new MainDataCallback(this));
    }

    /**
     * y is subtracted from the top margin, so a positive y raises the bar. With maxTopMargin 100,
     * a margin of -30 and y of 50 give -80; y of 90 gives -120, clamped to -100; y of -40 gives
     * 10, clamped to 0.
     */
    final void moveActionBar(float y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) actionBar.getLayoutParams();
        params.topMargin -= (int) y;
        if (params.topMargin < -maxTopMargin) params.topMargin = -maxTopMargin;
        if (params.topMargin > 0) params.topMargin = 0;
        actionBar.requestLayout();
    }

    /**
     * Animates a view's top margin from its value at construction to destMargin; build it just
     * before starting, so the start value is current.
     */
    class TopMarginAnimation extends Animation {

        private View view;
        private RelativeLayout.LayoutParams params;
        private int startMargin, deltaMargin;

        public TopMarginAnimation(View view, int destMargin) {
            this.view = view;
            params = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
            startMargin = params.topMargin;
            deltaMargin = destMargin - startMargin;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The margin moves linearly with interpolatedTime: start -100, destination 0 and time
            // 0.25 give -75. The int cast truncates toward zero.
            params.topMargin = (int) (startMargin + interpolatedTime * deltaMargin);
            view.requestLayout();
        }

    }

}
