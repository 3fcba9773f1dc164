/*
 * Applies a price quote from the server to the reservation screen. A loading indicator covers the
 * request. The response is read as an Order and sets the coupon and invite-code discount texts and
 * the total to pay.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import util.AppUtils;

class ReservePriceCallback extends ObjectResponseHandler {

    final ReserveActivity activity;

    ReservePriceCallback(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject data) {
        // The discount and total prices from the quote are each formatted by AppUtils.formatPrice
        // before they are shown.
        Order quote = JSONObject.toJavaObject(data, Order.class);
        // A discount is shown only when the user has picked a coupon and the server priced it;
        // otherwise the prompt text comes back, unless the house takes no coupons.
        if (activity.coupon != null && quote.getCouponPrice() != null) {
            activity.couponText.setText(AppUtils.formatPrice(quote.getCouponPrice()));
            activity.couponCloseIcon.setVisibility(View.VISIBLE);
        } else if (activity.house.getCanUseCoupon().intValue() != 0) {
            activity.couponText.setText(R.string.use_coupon);
            activity.couponCloseIcon.setVisibility(View.GONE);
        }
        // Unlike the coupon, the invite code always falls back to its prompt and hides its clear
        // icon when it is unset or not priced.
        if (activity.inviteCode != null && quote.getInviteCodePrice() != null) {
            activity.codeText.setText(AppUtils.formatPrice(quote.getInviteCodePrice()));
            activity.codeCloseIcon.setVisibility(View.VISIBLE);
        } else {
            activity.codeText.setText(R.string.use_code);
            activity.codeCloseIcon.setVisibility(View.GONE);
        }
        activity.totalPayText.setText(AppUtils.formatPrice(quote.getTotalPayPrice()));
    }

    @Override
    public void handleError(Throwable e) {
        // Only the invite code is cleared on failure. The coupon and the prices on screen stay,
        // and the next successful quote then shows the code prompt.
        activity.inviteCode = null;
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
