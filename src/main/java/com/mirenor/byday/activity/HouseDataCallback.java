package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Space;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import java.util.ArrayList;

/**
 * Takes the house's places for the calendar range and redraws the screen with them.
 */
class HouseDataCallback extends ObjectResponseHandler {

    final HouseActivity activity;

    HouseDataCallback(HouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        // Each place comes with its house, which the booking screen reads from it.
        activity.spaces = new ArrayList<>(com.alibaba.fastjson.JSON.parseArray(response.getString("content"), Space
                .class));
        // Bound after the list is replaced, so bindData reads the new places.
        activity.bindData();
    }

    /**
     * On error the previous places stay and the screen is not rebound.
     */
    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
