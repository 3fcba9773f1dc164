/*
 * On click, passes the house's latitude and longitude, narrowed from their boxed values to float,
 * and its address to AppUtils.openMap.
 */
package com.mirenor.byday.activity;

import android.view.View;

import util.AppUtils;

class MapClickListener implements View.OnClickListener {
    final HouseActivity activity;

    MapClickListener(HouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AppUtils.openMap(activity.house.getLatitude().floatValue(), activity.house.getLongitude().floatValue(), activity.house.getAddress());
    }
}
