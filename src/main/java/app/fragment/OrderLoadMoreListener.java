/*
 * Requests the next page of orders when the list asks to load more, using the fragment's current
 * lastId.
 */
package app.fragment;

import com.mirenor.byday.widget.SmartListView;

class OrderLoadMoreListener implements SmartListView.LoadMoreListener {
	final OrderListFragment fragment;

	OrderLoadMoreListener(final OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadMoreOrders();
	}
}
