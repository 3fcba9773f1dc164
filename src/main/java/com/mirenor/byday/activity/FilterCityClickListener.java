/*
 * Opens the selector screen with the city options for the filter.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.adapter.entity.SelectorEntity;

import java.util.ArrayList;

class FilterCityClickListener implements View.OnClickListener {

    final FilterActivity activity;

    FilterCityClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectorActivity.class);
        // The options come from a JSON-array string resource and are built together with the
        // current city.
        ArrayList<SelectorEntity> items = SelectorEntity.getSelectorEntityList(R.string.filter_city_json_array, activity.city);
        intent.putParcelableArrayListExtra("selector_list", items);
        // Request code 4081 differs from the district picker's 4082 and the sort picker's 4083, so
        // the three results can be told apart.
        activity.startActivityForResult(intent, 4081);
    }
}
