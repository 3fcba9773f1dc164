package app.fragment;

import com.mirenor.byday.widget.AutoLoadFooter;

/**
 * Cancels a pending page request, resets the footer and reloads the first page.
 */
class OrderInitialLoader implements Runnable {
	final OrderListFragment fragment;

	OrderInitialLoader(final OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.requestHandle != null && !fragment.requestHandle.isFinished())
		{
			fragment.requestHandle.cancel(true);
		}
		fragment.refreshLayout.setRefreshing(true);
		fragment.listView.setFooterState(AutoLoadFooter.State.Hide);
		fragment.loadOrders();
	}
}
