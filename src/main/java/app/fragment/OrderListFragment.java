/*
 * Lists the orders for one status tab, with pull to refresh and paging by since_id. The tab with
 * status 0 loads as soon as its view exists, and the other tabs load the first time they become
 * visible; loadStarted keeps a tab from loading automatically a second time. These loads, and
 * reloads from an OrderRefreshEvent, go through OrderInitialLoader posted to the decor view. Pull
 * to refresh calls loadOrders directly. Scrolling to the end calls loadMoreOrders with the lastId
 * left by the page handlers. The fragment is registered on the default EventBus while its view
 * exists.
 */
package app.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.OrderAdapter;
import app.config.ApiPaths;
import app.model.OrderRefreshEvent;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.widget.SmartListView;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.loopj.android.http.RequestHandle;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment {
	SwipeRefreshLayout refreshLayout;
	SmartListView listView;
	/**
	 * Handle of the latest page request, whether first or next; OrderInitialLoader cancels it if
	 * it has not finished.
	 */
	RequestHandle requestHandle;
	OrderAdapter adapter;
	/**
	 * Id of the last order received, sent as since_id. loadOrders resets it to 0, and the page
	 * handlers set it only after a full page.
	 */
	long lastId;
	/**
	 * Number of orders asked for per page, 20; a page of exactly this size means more may follow.
	 */
	int pageSize;
	private int status;
	private boolean loadStarted;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		readArguments();
		if (savedInstanceState != null) {
			status = savedInstanceState.getInt("status");
		}
		initViews();
		// the first tab loads right away, the others once they become visible
		if (status == 0) {
			loadStarted = true;
			scheduleInitialLoad();
		}
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// load only the first time the tab becomes visible
		if (isVisibleToUser && !loadStarted && status != 0) {
			loadStarted = true;
			scheduleInitialLoad();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("status", status);
	}

	/**
	 * TYPE_PAID and any other value are ignored.
	 */
	public void onEvent(OrderRefreshEvent evt) {
		switch (evt.getValue()) {
		case OrderRefreshEvent.TYPE_REFRESH:
			// reload only if this tab has already been loaded
			if (loadStarted) {
				scheduleInitialLoad();
			}
			break;
		}
	}

	private void readArguments() {
		loadStarted = false;
		status = getArguments().getInt("status");
		lastId = 0;
		pageSize = 20;
		adapter = new OrderAdapter(new ArrayList<Order>());
	}

	private void initViews() {
		refreshLayout = (SwipeRefreshLayout) findView(R.id.ol_refresh);
		refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
		listView = (SmartListView) findView(R.id.ol_list);
		listView.setAdapter(adapter);
		listView.setLoadMoreListener(new OrderLoadMoreListener(this));
	}

	private void scheduleInitialLoad() {
		getActivity().getWindow().getDecorView().post(new OrderInitialLoader(this));
	}

	final void loadOrders() {
		lastId = 0L;
		requestHandle = ApiClient.getRequest(getBaseActivity(), String
				.format(ApiPaths.orderListPath, MApplication.getCurrentUser().getToken(), status, lastId, pageSize),
				new OrderFirstPageHandler(this));
	}

	/**
	 * The handle is kept too, so a reload also cancels a load-more request.
	 */
	final void loadMoreOrders() {
		requestHandle = ApiClient.getRequest(getBaseActivity(), String
				.format(ApiPaths.orderListPath, MApplication.getCurrentUser().getToken(), status, lastId, pageSize),
				new OrderNextPageHandler(this));
	}
}
