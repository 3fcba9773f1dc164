/*
 * Handles a tap in the province list. It creates a CityListFragment with the tapped province name
 * as its "province" argument and has the host activity place it in the selector_fragment
 * container. The list given here must be the one the adapter shows, so that positions line up.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mirenor.byday.R;

import java.util.List;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
	final ProvinceListFragment fragment;
	final List<String> provinces;

	ProvinceClickListener(final ProvinceListFragment fragment, final List<String> provinces){
		this.fragment = fragment;
		this.provinces = provinces;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		final CityListFragment cityFragment = new CityListFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("province", provinces.get(position));
		cityFragment.setArguments(bundle);
		fragment.getBaseActivity().replaceFragment(R.id.selector_fragment, cityFragment);
	}
}
