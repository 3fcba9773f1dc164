/*
 * PayCancelConfirmListener and PayCloseOrderClickListener both end in PayActivity.closeOrder. A
 * loading indicator covers the request.
 */
package com.mirenor.byday.activity;

import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.wrap.rest.ObjectResponseHandler;

import de.greenrobot.event.EventBus;
import app.model.OrderRefreshEvent;

/**
 * Once the order is closed it returns result 4082, closes the pay screen and posts
 * OrderRefreshEvent.
 */
class PayCloseOrderCallback extends ObjectResponseHandler {

    final PayActivity activity;

    PayCloseOrderCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void handleData(JSONObject response) {
        // setResult must come before the activity finishes, or its caller does not receive code
        // 4082.
        activity.setResult(4082);
        activity.finishAfterPay();
        EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH));
    }

    /**
     * Empty, so a failed close leaves the pay screen open with no result set.
     */
    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

}
