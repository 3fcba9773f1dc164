/*
 * Lists the user's coupons for one status, with pull to refresh. The status and a selectable flag
 * come from the arguments, and after recreation the saved status overrides the argument. The first
 * load is posted to the decor view. Both that load and pull to refresh go through loadCoupons,
 * which puts the token in the path and sends the status as a parameter. CouponResponseHandler then
 * fills the shared adapter and stops the spinner.
 */
package app.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.CouponAdapter;
import app.config.ApiPaths;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Coupon;
import com.mirenor.byday.widget.SmartListView;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;

import java.util.ArrayList;

public class CouponListFragment extends BaseFragment {
	SwipeRefreshLayout refreshLayout;
	SmartListView listView;
	CouponAdapter adapter;
	/**
	 * Coupon status sent with each request; it survives recreation through onSaveInstanceState.
	 */
	private int status;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_coupon, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// readArguments must run before initViews, because it creates the adapter that initViews
		// attaches to the list.
		readArguments();
		if (savedInstanceState != null) {
			status = savedInstanceState.getInt("status");
		}
		initViews();
		scheduleInitialLoad();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("status", status);
	}

	private void readArguments() {
		status = getArguments().getInt("status");
		final boolean selectable = getArguments().getBoolean("selectable", false);
		adapter = new CouponAdapter(new ArrayList<Coupon>(), selectable);
	}

	private void initViews() {
		refreshLayout = (SwipeRefreshLayout) findView(R.id.coupon_refresh);
		listView = (SmartListView) findView(R.id.coupon_list);
		listView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(new CouponRefreshListener(this));
	}

	private void scheduleInitialLoad() {
		getBaseActivity().getWindow().getDecorView().post(new CouponInitialLoader(this));
	}

	final void loadCoupons() {
		final MRequestParams params = new MRequestParams();
		params.put("status", status);
		ApiClient.getParams(getBaseActivity(), String.format(
				ApiPaths.couponListPath, MApplication.getCurrentUser().getToken()),
				params, new CouponResponseHandler(this));
	}
}
