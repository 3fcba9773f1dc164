/*
 * Reveals the company and house "all" buttons only when HouseActivity.hasLongContent judges their
 * text long, and wires each to open that text in the house fragment area.
 */
package com.mirenor.byday.activity;

import android.view.View;

class BindOptionalViewsTask implements Runnable
{
    final HouseActivity activity;

    BindOptionalViewsTask(HouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // With short content the button keeps its layout visibility and gets no click listener.
        if(HouseActivity.hasLongContent(activity, activity.company.getWord())) {
            activity.companyAllButton.setVisibility(View.VISIBLE);
            activity.companyAllButton.setOnClickListener(new ContactClickListener(this));
        }

        if (HouseActivity.hasLongContent(activity, activity.house.getContent())) {
            activity.allButton.setVisibility(View.VISIBLE);
            activity.allButton.setOnClickListener(new HouseFragmentOpener(this));
        }
    }
}
