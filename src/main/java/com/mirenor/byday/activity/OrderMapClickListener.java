/*
 * Opens a map at the order house's coordinates, labelled with its address, through
 * AppUtils.openMap.
 */
package com.mirenor.byday.activity;

import android.view.View;

import util.AppUtils;

class OrderMapClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderMapClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While house is null, a tap does nothing.
        if (activity.house != null) {
            // Latitude and longitude are narrowed from their boxed values to float before they are
            // passed on.
            AppUtils.openMap(activity.house.getLatitude().floatValue(), activity.house.getLongitude().floatValue(),
                    activity.house.getAddress());
        }
    }

}
