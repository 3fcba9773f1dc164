/*
 * Handles the coupon list response. The JSON array is parsed into Coupon objects for the shared
 * adapter, and the completion callback stops the refresh spinner. The start and error callbacks do
 * nothing, so after an error the previous list stays shown.
 */
package app.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mirenor.byday.dao.Coupon;
import com.mirenor.byday.widget.AutoLoadFooter;
import com.mirenor.byday.wrap.rest.ArrayResponseHandler;

import java.util.List;

class CouponResponseHandler extends ArrayResponseHandler {
	final CouponListFragment fragment;

	CouponResponseHandler(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {}

	@Override
	public void handleData(JSONArray rootArray) {
		final List<Coupon> coupons = JSON.parseArray(rootArray.toJSONString(), Coupon.class);
		// An empty result also replaces the old coupons, and shows Nothing in the footer.
		fragment.adapter.setCoupons(coupons);
		if (coupons.size() == 0) {
			fragment.listView.setFooterState(AutoLoadFooter.State.Nothing);
		}
	}

	@Override
	public void handleError(Throwable throwable) {}

	@Override
	public void onComplete() {
		fragment.refreshLayout.setRefreshing(false);
	}
}
