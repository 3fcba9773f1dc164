/*
 * Shows the parcelable list passed as the "infrastructures" argument in a list view, through
 * InfrastructureAdapter. It pops itself off the back stack when the close view is clicked. If the
 * argument is missing, getParcelableArrayList returns null and the adapter receives null.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.adapter.InfrastructureAdapter;
import com.mirenor.byday.R;

import java.util.ArrayList;

public class InfrastructureListFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_infrastructure, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final ArrayList infrastructures = getArguments()
				.getParcelableArrayList("infrastructures");
		final ListView listView = (ListView) findView(R.id.infrastructure_list);
		listView.setAdapter(new InfrastructureAdapter(infrastructures));
		findView(R.id.infrastructure_x).setOnClickListener(
				new InfrastructureCloseListener(this));
	}
}
