/*
 * Handles a tap in the city list. It picks the city at the tapped position and returns it with the
 * province to the calling activity, using result code 4081 and the extras "province" and "city".
 * It then finishes the host activity.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CityClickListener implements AdapterView.OnItemClickListener {
	final CityListFragment fragment;
	final List<String> cities;
	final String province;

	CityClickListener(final CityListFragment fragment, final List<String> cities, final String province){
		this.fragment = fragment;
		this.cities = cities;
		this.province = province;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		String selectedCity = cities.get(position);
		Intent intent = new Intent();
		intent.putExtra("province", province);
		intent.putExtra("city", selectedCity);
		fragment.getBaseActivity().setResult(4081,
				intent);
		fragment.getBaseActivity().finish();
	}
}
