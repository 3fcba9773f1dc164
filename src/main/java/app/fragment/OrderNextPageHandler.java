/*
 * Handles a follow-up page of orders. The "content" field is parsed and appended to the adapter. A
 * full page of pageSize orders sets the footer to Idle and moves lastId to the last order's id. A
 * shorter page, including an empty one, sets TheEnd. The completion callback stops the refresh
 * spinner, and errors put the footer back to Idle.
 */
package app.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.widget.AutoLoadFooter;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import java.util.List;

class OrderNextPageHandler extends ObjectResponseHandler {
	final OrderListFragment fragment;

	OrderNextPageHandler(final OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {}

	@Override
	public void handleData(JSONObject response) {
		final List<Order> orders = JSON.parseArray(response.getString("content"), Order.class);
		fragment.adapter.appendOrders(orders);
		// For example, 20 orders with pageSize 20 keep paging, while 7 orders end it.
		if (orders.size() == fragment.pageSize) {
			fragment.listView.setFooterState(AutoLoadFooter.State.Idle);
			fragment.lastId = orders.get(orders.size() - 1).getId();
		} else {
			fragment.listView.setFooterState(AutoLoadFooter.State.TheEnd);
		}
	}

	@Override
	public void handleError(Throwable throwable) {
		// lastId is unchanged, so the next scroll asks for the same page again.
		fragment.listView.setFooterState(AutoLoadFooter.State.Idle);
	}

	@Override
	public void onComplete() {
		fragment.refreshLayout.setRefreshing(false);
	}
}
