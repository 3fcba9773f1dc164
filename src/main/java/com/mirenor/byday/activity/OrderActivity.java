/*
 * Order detail screen. The order and an optional mode come from the intent. loadRelations pulls
 * the house and landlord company from the order's space, and bindData fills every view and picks
 * the action buttons by status. A delayed task reloads the order shortly after creation and again
 * whenever request code 4081 returns. Cancel, refund and detail requests each put the user token
 * in the path and hand the reply to their own callback. In pay_success mode the screen routes back
 * to MainActivity and shows no action buttons.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Attachment;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.widget.BaseButton;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.widget.BaseTextViewBold;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.ImageViewLoader;
import com.mirenor.byday.wrap.rest.MRequestParams;

import app.config.ApiPaths;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.AppUtils;
import util.StatusMapBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class OrderActivity extends BaseActionbarActivity {

    /**
     * Comes from the intent; house and company stay null when the order has no space.
     */
    Order order;
    House house;
    Company company;

    private BaseImageView housePhoto;
    private BaseTextViewBold houseName;
    private BaseTextView housePrice;
    private BaseTextView address;
    private TextView reserveTime;
    private TextView number;
    private TextView date;
    private TextView reserveNum;
    private TextView totalPrice;
    private TextView couponPrice;
    private TextView code;
    private TextView payPrice;
    private BaseTextView statusText;
    SwipeRefreshLayout refreshLayout;
    private BaseButton submitButton;
    private BaseButton payButton;
    private ImageView avatar;
    private BaseTextViewBold companyName;
    /**
     * A value of "pay_success" changes the back button, finish and button visibility.
     */
    private String mode;
    /**
     * Status names built from the order_status_list array, looked up by order status for the title
     * and the status text.
     */
    private HashMap statusNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the map SDK is ready before the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_order);

        // Order matters: initData supplies order and statusNames to initViews and bindData, and
        // loadRelations sets house and company before bindData reads them.
        initData();
        loadRelations();
        initViews();
        bindData();
        scheduleReload();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for this request code whatever the result code is.
        if (requestCode == 4081) scheduleReload();
    }

    @Override
    public void finish() {
        // In pay_success mode, finishing opens MainActivity instead of closing this screen; the
        // session-ended event goes through this path too.
        if ("pay_success".equals(mode))
            startActivity(new Intent(this, MainActivity.class));
        else
            super.finish();
    }

    public void onEvent(CouponEvent e) {
        switch (e.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
            default:
                break;
        }
    }

    private void initData() {
        order = (Order) getIntent().getSerializableExtra("order");
        mode = getIntent().getStringExtra("mode");
        statusNames = StatusMapBuilder.of(0, AppUtils.getStringArray(R.array.order_status_list)).build();
    }

    final void loadRelations() {
        // The house is assumed present whenever the space is.
        if (order.getSpace() != null) {
            house = order.getSpace().getHouse();
            company = house.getCompany();
        }
    }

    private void initViews() {
        // Title taken from statusNames; bindData sets it again on each bind.
        setActionbar(R.drawable.ic_back, (String) statusNames.get(order.getStatus()));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.order_refresh);
        avatar = (ImageView) findViewById(R.id.order_avatar);
        companyName = (BaseTextViewBold) findViewById(R.id.order_company_name);
        date = ((TextView) findViewById(R.id.order_date));
        housePhoto = (BaseImageView) findViewById(R.id.order_house_photo);
        houseName = (BaseTextViewBold) findViewById(R.id.order_house_name);
        housePrice = ((BaseTextView) findViewById(R.id.order_house_price));
        address = ((BaseTextView) findViewById(R.id.order_address));
        number = ((TextView) findViewById(R.id.order_number));
        reserveTime = ((TextView) findViewById(R.id.order_reserve_time));
        reserveNum = ((TextView) findViewById(R.id.order_reserve_num));
        totalPrice = ((TextView) findViewById(R.id.order_total_price));
        couponPrice = ((TextView) findViewById(R.id.order_coupon));
        code = (TextView) findViewById(R.id.order_code);
        payPrice = (TextView) findViewById(R.id.order_pay_price);
        statusText = (BaseTextView) findViewById(R.id.order_status);
        submitButton = (BaseButton) findViewById(R.id.order_submit);
        payButton = (BaseButton) findViewById(R.id.order_pay);

        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        avatar.setOnClickListener(new OrderLandlordClickListener(this));
        findViewById(R.id.order_house).setOnClickListener(new OrderHouseClickListener(this));
        findViewById(R.id.order_address_container).setOnClickListener(new OrderMapClickListener(this));
    }

    final void bindData() {
        getTitleView().setText((String) statusNames.get(order.getStatus()));
        // In this mode the back button goes home rather than to the previous screen.
        if ("pay_success".equals(mode))
            getBackButton().setOnClickListener(new OrderHomeClickListener(this));

        if (company != null) {
            ImageViewLoader.loadImage(company.getAvatarThumbUrl(), avatar);
            companyName.setText(company.getUserName());
        }
        if (house != null) {
            Attachment[] pics = house.getPics();
            // Only the first picture is used, and only if one exists.
            if (pics != null && pics.length > 0)
                ImageViewLoader.loadImage(house.getPics()[0].getThumbFileUrl(), housePhoto);
            houseName.setText(house.getName());
            // The price is cut to an int before formatting.
            housePrice.setText(String.format(getString(R.string.price_person_day), AppUtils.formatPrice(house.getPrice().intValue())));
            address.setText(String.format(getString(R.string.address), house.getAddress()));
        }

        // useDate is in seconds, and 1000L makes the product a long. Without a space the calendar
        // keeps the current time. Weekday names are indexed by DAY_OF_WEEK - 1, so Sunday (1) maps
        // to 0 and Saturday (7) to 6.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar time = new GregorianCalendar();
        if (order.getSpace() != null)
            time.setTimeInMillis(order.getSpace().getUseDate() * 1000L);
        date.setText(sdf.format((time.getTimeInMillis())).concat(" ").concat(getResources().getStringArray(R.array.weeks)[time.get(Calendar.DAY_OF_WEEK) - 1]));
        number.setText(order.getTradeNumber());
        // Creation time is also in seconds.
        reserveTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(order.getCreationTime().longValue() * 1000L));
        reserveNum.setText(String.valueOf(order.getManCount()));
        // Each amount is truncated to an int before formatting.
        totalPrice.setText(AppUtils.formatPrice(order.getTotalPrice().intValue()));
        couponPrice.setText(AppUtils.formatPrice(order.getCouponPrice().intValue()));
        code.setText(AppUtils.formatPrice(order.getInviteCodePrice().intValue()));
        payPrice.setText(AppUtils.formatPrice(order.getTotalPayPrice().intValue()));

        statusText.setText((CharSequence) statusNames.get(order.getStatus()));
        // Both buttons start hidden, so a repeated bind shows only the buttons the current status
        // allows.
        submitButton.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
        // Status 1 gets cancel and pay, and status 2 gets cancel-and-refund; other statuses, and
        // pay_success mode, show neither.
        if (!"pay_success".equals(mode))
            switch (order.getStatus()) {
                case 1:
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.cancel_order);
                    submitButton.setOnClickListener(new OrderCancelClickListener(this));
                    payButton.setVisibility(View.VISIBLE);
                    payButton.setOnClickListener(new OrderPayClickListener(this));
                    break;
                case 2:
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.cancel_and_refund);
                    submitButton.setOnClickListener(new OrderRefundClickListener(this));
                    break;
                default:
                    break;
            }
    }

    private void scheduleReload() {
        // 500 ms delay on the decor view; OrderRefreshRunnable does the reload.
        getWindow().getDecorView().postDelayed(new OrderRefreshRunnable(this), 500L);
    }

    /**
     * The path takes the user token and the order id.
     */
    final void fetchOrder() {
        ApiClient.getRequest(this, String.format(ApiPaths.orderDetailPath, MApplication.getCurrentUser().getToken(), order.getId()), new OrderRefreshCallback(this));
    }

    final void requestRefund() {
        MRequestParams params = new MRequestParams();
        params.put("id", order.getId());
        // The refund reason is always the fixed no_idea string.
        params.put("returnReason", getString(R.string.no_idea));

        ApiClient.postParams(this, String.format(ApiPaths.refundOrderPath, MApplication.getCurrentUser().getToken()), params, new OrderRefundCallback(this));

    }

    /**
     * Sends only the order id; the token goes in the path.
     */
    final void cancelOrder() {
        MRequestParams params = new MRequestParams();
        params.put("id", order.getId());

        ApiClient.postParams(this, String.format(ApiPaths.cancelOrderPath, MApplication.getCurrentUser().getToken()), params, new OrderCancelCallback(this));
    }

}
