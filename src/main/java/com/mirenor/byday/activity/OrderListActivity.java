/*
 * Order list screen with six tabs over a ViewPager. setupPager builds one OrderListFragment for
 * each status from 0 to 5, keeps all of them loaded, and highlights the first tab. resetTabColors
 * greys every tab label and underline, so the selected tab can then be coloured black, as
 * setupPager does for the first one. Tab clicks and page changes go to their own listener classes.
 * A session-ended event closes the screen.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;

import de.greenrobot.event.EventBus;
import app.fragment.OrderListFragment;
import app.model.CouponEvent;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActionbarActivity {

    /**
     * typeTab1 to typeTab6 are bound to ol_type_1 to ol_type_6, and tabLine1 to tabLine6 to
     * ol_line_1 to ol_line_6.
     */
    BaseTextView typeTab1;
    BaseTextView typeTab6;
    BaseTextView typeTab5;
    BaseTextView typeTab4;
    BaseTextView typeTab2;
    BaseTextView typeTab3;
    BaseImageView tabLine1;
    BaseImageView tabLine2;
    BaseImageView tabLine3;
    BaseImageView tabLine4;
    BaseImageView tabLine5;
    BaseImageView tabLine6;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        // initViews must run first, because setupPager uses pager, typeTab1 and tabLine1.
        initViews();
        setupPager();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CouponEvent e) {
        switch (e.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
            default:
                break;
        }
    }

    private void setupPager() {
        List fragments = new ArrayList();
        // Fragment i gets status i in its arguments, so each page index equals the status it
        // lists.
        for (int i = 0; i < 6; i++) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle args = new Bundle();
            args.putInt("status", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // A limit of 6 with six pages keeps every fragment loaded while paging.
        pager.setOffscreenPageLimit(6);
        pager.addOnPageChangeListener(new OrderPageChangeListener(this));

        // Everything is greyed first, then the first tab and its line turn black to match the
        // pager's starting page 0.
        resetTabColors();
        typeTab1.setTextColor(getResources().getColor(R.color.cl_black));
        tabLine1.setImageResource(R.color.cl_black);
    }

    private void initViews() {
        setActionbarTitleRes(R.drawable.ic_back, R.string.order);
        // Hides the action bar's line under the tabs.
        getLineView().setVisibility(View.GONE);

        typeTab1 = (BaseTextView) findViewById(R.id.ol_type_1);
        typeTab2 = (BaseTextView) findViewById(R.id.ol_type_2);
        typeTab3 = (BaseTextView) findViewById(R.id.ol_type_3);
        typeTab4 = (BaseTextView) findViewById(R.id.ol_type_4);
        typeTab5 = (BaseTextView) findViewById(R.id.ol_type_5);
        typeTab6 = (BaseTextView) findViewById(R.id.ol_type_6);
        tabLine1 = (BaseImageView) findViewById(R.id.ol_line_1);
        tabLine2 = (BaseImageView) findViewById(R.id.ol_line_2);
        tabLine3 = (BaseImageView) findViewById(R.id.ol_line_3);
        tabLine4 = (BaseImageView) findViewById(R.id.ol_line_4);
        tabLine5 = (BaseImageView) findViewById(R.id.ol_line_5);
        tabLine6 = (BaseImageView) findViewById(R.id.ol_line_6);
        pager = (ViewPager) findViewById(R.id.ol_vp);

        // Each tab's listener name counts from 0, one below the tab's own number.
        typeTab1.setOnClickListener(new OrderListTab0ClickListener(this));
        typeTab2.setOnClickListener(new OrderListTab1ClickListener(this));
        typeTab3.setOnClickListener(new OrderListTab2ClickListener(this));
        typeTab4.setOnClickListener(new OrderListTab3ClickListener(this));
        typeTab5.setOnClickListener(new OrderListTab4ClickListener(this));
        typeTab6.setOnClickListener(new OrderListTab5ClickListener(this));
    }

    /**
     * Greys all six tab labels and underlines; the selected tab is coloured separately afterwards.
     */
    final void resetTabColors() {
        typeTab1.setTextColor(getResources().getColor(R.color.cl_gray));
        typeTab2.setTextColor(getResources().getColor(R.color.cl_gray));
        typeTab3.setTextColor(getResources().getColor(R.color.cl_gray));
        typeTab4.setTextColor(getResources().getColor(R.color.cl_gray));
        typeTab5.setTextColor(getResources().getColor(R.color.cl_gray));
        typeTab6.setTextColor(getResources().getColor(R.color.cl_gray));
        tabLine1.setImageResource(R.color.cl_gray);
        tabLine2.setImageResource(R.color.cl_gray);
        tabLine3.setImageResource(R.color.cl_gray);
        tabLine4.setImageResource(R.color.cl_gray);
        tabLine5.setImageResource(R.color.cl_gray);
        tabLine6.setImageResource(R.color.cl_gray);
    }

    /**
     * Serves the prebuilt fragment list, and getCount returns its size, six here.
     */
    private class OrderPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private List fragments;

        public OrderPagerAdapter(FragmentManager fm, List fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for pages whose fragment it has not yet added,
            // so these list items are the instances shown.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
