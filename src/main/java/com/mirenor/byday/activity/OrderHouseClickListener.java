/*
 * Opens HouseActivity for the order's house, passing the house as an extra under "house".
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

class OrderHouseClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderHouseClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While house is null, a tap does nothing.
        if (activity.house != null) {
            Intent intent = new Intent(activity, HouseActivity.class);
            // The cast selects the Parcelable overload of putExtra.
            intent.putExtra("house", (Parcelable) activity.house);
            activity.startActivity(intent);
        }
    }

}
