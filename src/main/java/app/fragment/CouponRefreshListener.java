/*
 * Reloads the coupon list when the user pulls to refresh. The layout shows its own spinner, so
 * only the request is started here.
 */
package app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final CouponListFragment fragment;

	CouponRefreshListener(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadCoupons();
	}
}
