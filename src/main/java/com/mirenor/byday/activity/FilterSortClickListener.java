/*
 * Opens the selector screen with the sort options for the filter.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.adapter.entity.SelectorEntity;

import java.util.ArrayList;

class FilterSortClickListener implements View.OnClickListener {

    final FilterActivity activity;

    FilterSortClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectorActivity.class);
        // The current choice is looked up in sortValues by the sort field, then passed with the
        // options from the sort JSON-array resource.
        ArrayList<SelectorEntity> items = SelectorEntity.getSelectorEntityList(R.string.filter_sort_json_array, activity.sortValues
                .get(activity.sort));
        intent.putParcelableArrayListExtra("selector_list", items);
        // Request code 4083 separates this result from the city (4081) and district (4082)
        // pickers.
        activity.startActivityForResult(intent, 4083);
    }
}
