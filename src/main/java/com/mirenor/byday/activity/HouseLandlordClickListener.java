/*
 * Opens the landlord screen for the house's company when the view is tapped.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

class HouseLandlordClickListener implements View.OnClickListener {

    final HouseActivity activity;

    HouseLandlordClickListener(HouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap before the company is known, while it is still null, does nothing.
        if(activity.company != null){
            Intent intent = new Intent(activity,LandlordActivity.class);
            intent.putExtra("company",(Parcelable) activity.company);
            activity.startActivity(intent);
        }
    }
}
