/*
 * Reloads the first order page on pull to refresh, calling loadOrders directly rather than through
 * OrderInitialLoader.
 */
package app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final OrderListFragment fragment;

	OrderRefreshListener(final OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadOrders();
	}
}
