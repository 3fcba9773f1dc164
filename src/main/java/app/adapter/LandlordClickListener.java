/*
 * Opens LandlordActivity when the company avatar in a HouseAdapter row is tapped, passing the
 * house's company as a Parcelable in the "company" extra. The company is read when the tap
 * happens, not when the row is bound.
 */
package app.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.activity.LandlordActivity;
import com.mirenor.byday.dao.House;

class LandlordClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    final ViewGroup parent;

    final House house;

    LandlordClickListener(HouseAdapter adapter, ViewGroup parent,
                          House house) {
        this.adapter = adapter;
        this.parent = parent;
        this.house = house;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(),
                LandlordActivity.class);
        intent.putExtra("company", (Parcelable) house.getCompany());
        parent.getContext().startActivity(intent);
    }
}
