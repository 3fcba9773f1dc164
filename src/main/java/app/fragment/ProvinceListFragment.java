/*
 * First step of a province-then-city picker. The province names are parsed from a JSON array
 * string resource. That one list feeds both the adapter and ProvinceClickListener, which opens the
 * city list for the tapped name. It uses the same fragment_province layout as CityListFragment.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.mirenor.byday.R;

import java.util.List;

public class ProvinceListFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_province, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final ListView listView = (ListView) findView(R.id.province_list);
		final List<String> provinces = JSON.parseArray(
				getString(R.string.province_json_array), String.class);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_place, R.id.place_name, provinces);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProvinceClickListener(this, provinces));
	}
}
