/*
 * Handles the house list response for MainActivity. It parses the "content" array into House
 * objects, caches the whole JSON in preferences under "cache_house_list", gives the list to the
 * adapter and sets the footer state. onComplete then stops the swipe refresh spinner.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.widget.AutoLoadFooter;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import java.util.List;

import util.AppUtils;

class HouseListCallback extends ObjectResponseHandler {

    final MainActivity activity;

    HouseListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void handleData(JSONObject response) {
        List<House> houses = com.alibaba.fastjson.JSON.parseArray(response.getString("content"), House
                .class);

        AppUtils.savePref("cache_house_list", response.toJSONString());
        activity.houseAdapter.setHouses(houses);

        // With a pageSize of 10, 0 houses gives Nothing, 7 gives TheEnd, and 10 or more gives
        // Idle.
        if (houses.size() == 0) {
            activity.houseList.setFooterState(AutoLoadFooter.State.Nothing);
        } else if (houses.size() < activity.pageSize) {
            activity.houseList.setFooterState(AutoLoadFooter.State.TheEnd);
        } else {
            activity.houseList.setFooterState(AutoLoadFooter.State.Idle);
        }
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.swipeRefresh.setRefreshing(false);
    }

}
