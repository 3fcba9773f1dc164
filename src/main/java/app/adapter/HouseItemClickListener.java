/*
 * Opens HouseActivity for one house when the content area of a HouseAdapter row is tapped, passing
 * the house as a Parcelable in the "house" extra, the same as the picture tap does. The house is
 * fixed when the row is bound.
 */
package app.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.activity.HouseActivity;
import com.mirenor.byday.dao.House;

class HouseItemClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    final ViewGroup parent;

    final House house;

    HouseItemClickListener(HouseAdapter adapter, ViewGroup parent,
                           House house) {
        this.adapter = adapter;
        this.parent = parent;
        this.house = house;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(),
                HouseActivity.class);
        intent.putExtra("house", (Parcelable) house);
        parent.getContext().startActivity(intent);
    }
}
