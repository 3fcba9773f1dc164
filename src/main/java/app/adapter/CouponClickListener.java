/*
 * Handles a tap on a coupon row by sending that coupon back to the activity that opened the list:
 * it puts the coupon in the "coupon" extra, sets result code 4081 and finishes the activity. The
 * parent's context must be a BaseActivity, or the cast throws ClassCastException.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.activity.BaseActivity;
import com.mirenor.byday.dao.Coupon;

class CouponClickListener implements View.OnClickListener {
    final CouponAdapter adapter;

    final ViewGroup parent;

    final Coupon coupon;

    CouponClickListener(CouponAdapter adapter, ViewGroup parent, Coupon coupon) {
        this.adapter = adapter;
        this.parent = parent;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = (BaseActivity)(parent.getContext());
        Intent dataIntent = new Intent();
        dataIntent.putExtra("coupon", coupon);
        activity.setResult(4081, dataIntent);
        activity.finish();
    }
}
