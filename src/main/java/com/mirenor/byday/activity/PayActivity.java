/*
 * Runs the payment step for an order passed in the launching intent. It shows the price, starts a
 * countdown task from the order's pay-expiry delta, offers WeChat or Alipay, and starts payment
 * either through PayManager or through a server-prepared WeChat order. finish() is overridden to
 * open a confirm dialog, so every finish() call, including the one on session end, lands there.
 * The only direct close in this class is super.finish() in finishAfterPay. The chosen pay type
 * survives recreation through saved state, and a recreated screen also re-requests the order.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.widget.ChoiceDialog;
import com.mirenor.byday.widget.ToastUtil;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.MRequestParams;
import com.mirenor.byday.wxapi.WxPayHelper;
import app.config.ApiPaths;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import app.model.OrderRefreshEvent;
import pay.PayManager;
import util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PayActivity extends BaseActionbarActivity {

    BaseTextView countdownText;
    private TextView priceText;
    BaseImageView wxIcon;
    BaseImageView aliIcon;

    Order order;
    SimpleDateFormat timeFormat;
    int expireTimeDelta;
    private PayManager payManager;
    WxPayHelper wxPayHelper;
    String payType;
    private String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // initData must run first. It sets the order, the mode and the default pay type, which the
        // restore branch and every later step read.
        initData();
        if (savedInstanceState != null) {
            // The saved value replaces the wx_pay default set by initData. fetchOrder then asks
            // for fresh details of the same order id.
            payType = savedInstanceState.getString("pay_type");
            fetchOrder();
            ToastUtil.showDebug("from saved instance.");
        }
        loadExpireTime();
        initViews();
        showPrice();
        scheduleTimer();
        EventBus.getDefault().register(this);
        // Turns off the swipe-back gesture for this screen.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pay_type", payType);
    }

    @Override
    public void finish() {
        final ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setPromptText(getString(R.string.cancel_and_close_order));
        dialog.setYesListener(new PayCancelConfirmListener(this, dialog));
        dialog.setNoListener(new PayDialogCancelListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void onEvent(CouponEvent event) {
        switch (event.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                // This calls the overridden finish(), so an ended session shows the cancel-order
                // dialog instead of closing the screen at once.
                finish();
                break;
        }
    }

    /**
     * OrderRefreshEvent.TYPE_PAID marks a finished payment.
     */
    public void onEvent(OrderRefreshEvent event) {
        switch (event.getValue()) {
            case OrderRefreshEvent.TYPE_PAID:
                finishAfterPay();
                break;
        }
    }

    private void initData() {
        order = (Order) getIntent().getSerializableExtra("order");
        mode = getIntent().getStringExtra("mode");
        timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        payManager = new PayManager(this);
        wxPayHelper = new WxPayHelper(this);
        payType = "wx_pay";
    }

    final void loadExpireTime() {
        expireTimeDelta = order.getPayExpireTimeDelta();
    }

    private void initViews() {
        setActionbarTitleRes(R.drawable.ic_back, R.string.pay);
        getBackButton().setOnClickListener(new PayFinishClickListener(this));
        countdownText = (BaseTextView) findViewById(R.id.pay_time_remaining);
        priceText = (TextView) findViewById(R.id.pay_price);
        wxIcon = (BaseImageView) findViewById(R.id.pay_wx);
        aliIcon = (BaseImageView) findViewById(R.id.pay_ali);
        // For wx_pay both icons are hidden and only the WeChat one is shown. Any other value only
        // makes the Alipay icon visible and does not touch the WeChat icon.
        if (payType.equals("wx_pay")) {
            hidePayIcons();
            wxIcon.setVisibility(View.VISIBLE);
        } else {
            aliIcon.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.pay_wx_container).setOnClickListener(new PayWechatClickListener(this));
        findViewById(R.id.pay_ali_container).setOnClickListener(new PayAlipayClickListener(this));
        findViewById(R.id.pay_submit).setOnClickListener(new PaySubmitClickListener(this));
    }

    final void showPrice() {
        // If the total is fractional, intValue truncates it before formatting; for example, 99.9
        // becomes 99.
        priceText.setText(AppUtils.formatPrice(order.getTotalPayPrice().intValue()));
    }

    final void hidePayIcons() {
        wxIcon.setVisibility(View.GONE);
        aliIcon.setVisibility(View.GONE);
    }

    private void fetchOrder() {
        ApiClient.getRequest(this, String.format(ApiPaths.orderDetailPath, MApplication.getCurrentUser().getToken(),
                        order.getId()),
                new PayOrderCallback(this));
    }

    private void scheduleTimer() {
        getHandler().post(new PayCountdownTask(this));
    }

    final void finishAfterPay() {
        // The constant-first comparison also copes with a missing mode extra, which goes to the
        // else branch.
        if ("back".equals(mode)) {
            // super.finish() skips the overridden finish() and its dialog. The caller gets result
            // code 4081, and a refresh event is posted after closing.
            setResult(4081);
            super.finish();
            EventBus.getDefault().post(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH));
        } else {
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("mode", "pay_success");
            // This branch opens the order screen with mode pay_success and does not close this
            // activity.
            startActivity(intent);
        }

    }

    final void submitPay() {
        payManager.pay(order, new PayCallbackListener(this));
    }

    final void submitWxPay() {
        MRequestParams params = new MRequestParams();
        params.put("id", order.getId());
        // Sends a GET carrying the order id to a path formatted with the user's token.
        // PayPrepareCallback handles the reply.
        ApiClient.getParams(this, String.format(ApiPaths.wechatPayCreateOrderPath,
                        MApplication.getCurrentUser().getToken()),
                params, new PayPrepareCallback(this));
    }

    final void closeOrder() {
        MRequestParams params = new MRequestParams();
        params.put("id", order.getId());
        // Posts the order id to the cancel endpoint. The reply goes to PayCloseOrderCallback.
        ApiClient.postParams(this, String.format(ApiPaths.cancelOrderPath,
                        MApplication.getCurrentUser().getToken()),
                params, new PayCloseOrderCallback(this));
    }
}
