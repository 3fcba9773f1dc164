/*
 * Opens a place picker whose selector_fragment container starts with a ProvinceListFragment, added
 * through replaceFragment with its last flag set to false.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.R;
import app.fragment.ProvinceListFragment;

public class PlaceSelectActivity extends BaseActionbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_select);
        setActionbarTitleRes(R.drawable.ic_back, R.string.select_place);
        replaceFragment(R.id.selector_fragment, new ProvinceListFragment(), false);
    }
}
