/*
 * Updates the photo counter text on the house screen whenever the photo pager selects a page,
 * using the photo count given at construction.
 */
package com.mirenor.byday.activity;

import android.support.v4.view.ViewPager;

import com.mirenor.byday.R;

import java.util.List;

class HousePageChangeListener implements ViewPager.OnPageChangeListener {

    final HouseActivity activity;
    final List photos;

    HousePageChangeListener(HouseActivity activity,List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so selecting the first of 5 photos passes 1 and 5 to the
        // photo_index format.
        activity.photoIndex.setText(String.format(activity.getString(R.string.photo_index), position + 1,
                photos.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
