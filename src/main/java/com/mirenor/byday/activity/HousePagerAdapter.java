/*
 * Feeds the house photo pager from a list whose items are the page views themselves.
 */
package com.mirenor.byday.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class HousePagerAdapter extends PagerAdapter {

	final List photos;
	final HouseActivity activity;

	HousePagerAdapter(HouseActivity act, List photos) {
		this.activity = act;
		this.photos = photos;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the view it added as the page
		// key.
		return view == object;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) photos.get(position));
		return photos.get(position);

	}

	/**
	 * The view to remove is found by position in the list rather than taken from the passed key;
	 * both are the same object.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) photos.get(position));
	}

}
