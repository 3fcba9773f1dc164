package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import java.util.List;

/**
 * Replaces the company and its houses (under "content" in the reply) and rebinds the page.
 */
class LandlordDataCallback extends ObjectResponseHandler {

    final LandlordActivity activity;

    LandlordDataCallback(LandlordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void handleData(JSONObject response) {
        // The reply itself is the company; its houses are the nested content array.
        activity.company = com.alibaba.fastjson.JSON.toJavaObject(response, Company.class);
        List<House> houses = com.alibaba.fastjson.JSON.parseArray(response.getString("content"), House.class);
        // A new list, since the adapter clears its own list before copying this one in.
        activity.houses = houses;
        // Bound only after both fields are set, so bindData sees a matching company and list.
        activity.bindData();
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.refreshLayout.setRefreshing(false);
    }
}
