/*
 * Shows a landlord page for one company: a header view holding the company sits above a list of
 * its houses, with pull-to-refresh. onCreate reads the company from the intent, builds the header
 * and adapter, attaches them to the list, and posts a load task to run once the window's view is
 * attached. refresh shows the spinner and requests the company detail, handing the reply to
 * LandlordDataCallback.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.widget.SmartListView;
import com.mirenor.byday.wrap.rest.ApiClient;

import app.adapter.LandlordHouseAdapter;
import app.config.ApiPaths;
import view.LandlordHeaderView;

import java.util.ArrayList;
import java.util.List;

public class LandlordActivity extends BaseActionbarActivity {

    private LandlordHeaderView header;
    private LandlordHouseAdapter adapter;

    Company company;
    List houses;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landlord);

        setActionbarTitleRes(R.drawable.ic_back, R.string.landlord);

        // Must run before initViews, which attaches the header and adapter built here.
        initFields();
        initViews();

        bindData();
    }

    private void initFields() {
        // fetchLandlord reads this company's guid, so the screen needs a "company" extra in its
        // intent.
        company = getIntent().getParcelableExtra("company");
        // The adapter is built on this list, and bindData hands the same list back to it.
        houses = new ArrayList();
        adapter = new LandlordHouseAdapter(houses);
        header = new LandlordHeaderView(this);
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.landlord_refresh);
        SmartListView listView = (SmartListView) findViewById(R.id.landlord_list);
        listView.addHeaderView(header.getView());
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new LandlordRefreshListener(this));
        // Posting to the decor view delays the first load until the view hierarchy is attached.
        getWindow().getDecorView().post(new LandlordLoadRunnable(this));
    }

    final void bindData() {
        header.setCompany(company);
        adapter.setHouses(houses);
    }

    final void refresh() {
        refreshLayout.setRefreshing(true);
        fetchLandlord();
    }

    final void fetchLandlord() {
        // The path template takes the company guid.
        ApiClient.getRequest(this, String.format(ApiPaths.companyDetailPath, company.getGuid()), new LandlordDataCallback(this));
    }

}
