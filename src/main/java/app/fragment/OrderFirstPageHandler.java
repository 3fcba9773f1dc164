/*
 * Handles the first page of orders. The response's "content" field is parsed into Order objects
 * that replace the adapter's list, and the size of that list picks the footer state. The
 * completion callback stops the refresh spinner. Errors are ignored, which leaves the old list.
 */
package app.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.widget.AutoLoadFooter;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import java.util.List;

class OrderFirstPageHandler extends ObjectResponseHandler {
	final OrderListFragment fragment;

	OrderFirstPageHandler(final OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {}

	@Override
	public void handleData(JSONObject response) {
		final List<Order> orders = JSON.parseArray(response.getString("content"), Order.class);
		fragment.adapter.setOrders(orders);
		if (orders.size() == 0) {
			fragment.listView.setFooterState(AutoLoadFooter.State.Nothing);
		} else if (orders.size() == fragment.pageSize) {
			fragment.listView.setFooterState(AutoLoadFooter.State.Idle);
			fragment.lastId = orders.get(orders.size() - 1).getId();
		} else {
			fragment.listView.setFooterState(AutoLoadFooter.State.TheEnd);
		}
	}

	@Override
	public void handleError(Throwable throwable) {}

	@Override
	public void onComplete() {
		fragment.refreshLayout.setRefreshing(false);
	}
}
