/*
 * CouponListFragment posts this to its window's decor view. When run, it shows the refresh spinner
 * and then requests the coupons.
 */
package app.fragment;

class CouponInitialLoader implements Runnable {
	final CouponListFragment fragment;

	CouponInitialLoader(final CouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshLayout.setRefreshing(true);
		fragment.loadCoupons();
	}
}
