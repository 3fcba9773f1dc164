/*
 * Lists the user's coupons in a ViewPager of CouponListFragment pages under two tab headers. The
 * "selectable" intent extra chooses the mode: either one selectable page with the tab indicator
 * hidden, or two plain pages whose tabs are highlighted through selectGetCouponTab and
 * selectWaitTab. While it is alive, the activity stays registered with EventBus and closes itself
 * when a session-ended coupon event arrives.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.byday.R;
import de.greenrobot.event.EventBus;
import app.fragment.CouponListFragment;
import app.model.CouponEvent;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActionbarActivity {

    private boolean selectable;

    ViewPager viewPager;

    private TextView getCouponTab;
    private ImageView getCouponTabLine;

    private TextView waitTab;
    private ImageView waitTabLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        // The divider is hidden by default and shown again only in selectable mode; this must
        // follow setActionbar, because that call sets the line view.
        setActionbar(R.drawable.ic_back, getString(R.string.my_coupon));
        getLineView().setVisibility(View.GONE);
        initSelectable();
        initViews();
        // Registered after the views are built and unregistered again in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers here because of the onEvent name; any value other than session ended is
     * ignored.
     */
    public void onEvent(CouponEvent event) {
        switch (event.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
                break;
        }
    }

    private void initSelectable() {
        selectable = getIntent().getBooleanExtra("selectable", false);
    }

    private void initViews() {
        View indicatorLayout = findViewById(R.id.cl_indicator);
        getCouponTab = (TextView) findViewById(R.id.cl_get_coupon);
        getCouponTabLine = (ImageView) findViewById(R.id.cl_get_line);
        waitTab = (TextView) findViewById(R.id.cl_wait_coupon);
        waitTabLine = (ImageView) findViewById(R.id.cl_wait_line);

        viewPager = (ViewPager) findViewById(R.id.cl_vp);
        getCouponTab.setOnClickListener(new CouponTabClickListener(this));
        waitTab.setOnClickListener(new WaitCouponTabClickListener(this));
        // Selectable mode swaps the tab indicator for the action bar divider, because only one
        // page is shown.
        if (selectable) {
            getLineView().setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.GONE);
        }
        initPager();
    }

    /**
     * Greys both tabs so that each select method can then darken just one, leaving exactly one
     * highlighted.
     */
    private void resetTabColors() {
        getCouponTab.setTextColor(getResources().getColor(R.color.cl_gray));
        getCouponTabLine.setImageResource(R.color.cl_gray);
        waitTab.setTextColor(getResources().getColor(R.color.cl_gray));
        waitTabLine.setImageResource(R.color.cl_gray);
    }

    final void selectGetCouponTab() {
        resetTabColors();
        getCouponTab.setTextColor(getResources().getColor(R.color.cl_black));
        getCouponTabLine.setImageResource(R.color.cl_black);
    }

    final void selectWaitTab() {
        resetTabColors();
        waitTab.setTextColor(getResources().getColor(R.color.cl_black));
        waitTabLine.setImageResource(R.color.cl_black);
    }

    /**
     * Page order fixes tab order. Page 0 holds status 1, and outside selectable mode page 1 holds
     * status 0. The first tab is highlighted to match the pager's starting page.
     */
    private void initPager() {
        List fragments = new ArrayList();
        if (selectable) {
            fragments.add(createFragment(1, true));
        } else {
            fragments.add(createFragment(1, false));
            fragments.add(createFragment(0, false));
        }
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new CouponListPageListener(this));
        selectGetCouponTab();
    }

    /**
     * Passes the status and selectable flag as fragment arguments instead of constructor values,
     * so the fragment keeps them when the system recreates it.
     */
    private CouponListFragment createFragment(int status, boolean selectable) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putBoolean("selectable", selectable);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Serves the prebuilt fragment list by position; initPager fixes the count at one or two.
     */
    private class CouponPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private List fragments;
        public CouponPagerAdapter(FragmentManager fm, List fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
