/*
 * Opens the selector with gender options from a JSON-array string resource, passing the app's
 * current gender value.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.adapter.entity.SelectorEntity;

import java.util.ArrayList;

class SettingsGenderClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsGenderClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectorActivity.class);
        ArrayList<SelectorEntity> items = SelectorEntity.getSelectorEntityList(R.string.gender_json_array, MApplication.getInstance().getGender());
        intent.putParcelableArrayListExtra("selector_list", items);
        // Request code 4081 separates this result from the place picker on the same screen, which
        // uses 4082.
        activity.startActivityForResult(intent, 4081);
    }
}
