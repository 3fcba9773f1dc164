/*
 * Shows the cities of one province. The province name comes from the "province" argument and is
 * used as a key into a JSON object string resource whose values are arrays of city names. The
 * parsed list feeds both the adapter and CityClickListener, so positions in the list and in the
 * listener match.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.R;

import java.util.List;

public class CityListFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_province, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getArguments() must be non-null here; a fragment created without arguments throws
		// NullPointerException.
		final String province = getArguments().getString("province");
		final JSONObject allCities = JSON.parseObject(getString(R.string.city_json_object));
		final ListView listView = (ListView) findView(R.id.province_list);
		final List<String> cities = JSON.parseArray(allCities.getString(province), String.class);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_place, R.id.place_name, cities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CityClickListener(this, cities, province));
	}
}
