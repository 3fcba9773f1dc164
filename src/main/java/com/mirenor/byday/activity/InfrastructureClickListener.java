/*
 * On click, replaces the house fragment container with an InfrastructureListFragment listing the
 * house's infrastructures.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.view.View;

import com.mirenor.byday.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.fragment.InfrastructureListFragment;

class InfrastructureClickListener implements View.OnClickListener {
    final HouseActivity activity;

    InfrastructureClickListener(HouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        InfrastructureListFragment fragment = new InfrastructureListFragment();
        Bundle data = new Bundle();
        // The array from getInfrastructures is wrapped in a new ArrayList because
        // Bundle.putParcelableArrayList accepts only an ArrayList of Parcelable elements.
        data.putParcelableArrayList("infrastructures", new ArrayList<>(
                Arrays.asList(activity.house.getInfrastructures())));
        fragment.setArguments(data);
        activity.replaceFragment(R.id.house_fragment, fragment);
    }
}
