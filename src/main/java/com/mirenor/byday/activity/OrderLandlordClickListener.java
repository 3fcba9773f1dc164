/*
 * Opens LandlordActivity for the order's company, passing the company as an extra under "company".
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

class OrderLandlordClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderLandlordClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While company is null, a tap does nothing.
        if (activity.company != null) {
            Intent intent = new Intent(activity, LandlordActivity.class);
            // The cast selects the Parcelable overload of putExtra.
            intent.putExtra("company", (Parcelable) activity.company);
            activity.startActivity(intent);
        }
    }

}
