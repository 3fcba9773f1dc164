package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.widget.AutoLoadFooter;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import java.util.List;

/**
 * Appends the next page of houses; a page shorter than pageSize ends the paging.
 */
class MainDataCallback extends ObjectResponseHandler {

    final MainActivity activity;

    MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void handleData(JSONObject response) {
        List<House> houses = com.alibaba.fastjson.JSON.parseArray(response.getString("content"), House
                .class);
        activity.houseAdapter.appendHouses(houses);
        // E.g. with pageSize 20, a page of 20 keeps paging on, while 19 or an empty page ends it.
        if (houses.size() < activity.pageSize) {
            activity.houseList.setFooterState(AutoLoadFooter.State.TheEnd);
        } else {
            activity.houseList.setFooterState(AutoLoadFooter.State.Idle);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // The page was not loaded: step skip back and let the next scroll ask for it again.
        activity.skip -= activity.pageSize;
        activity.houseList.setFooterState(AutoLoadFooter.State.Idle);
    }

    @Override
    public void onComplete() {
        // Stops the pull spinner after every page, success or failure, even if the spinner was
        // never shown.
        activity.swipeRefresh.setRefreshing(false);
    }

}
