/*
 * Builds a space booking for a signed-in user. readIntent pulls the space, dates and selected date
 * from an intent, bindViews wires views and listeners, and refreshView fills the views in and asks
 * the server for a price. The person count and coupon survive recreation through saved state. A
 * coupon, an invite code or a new intent comes back through onActivityResult, and each is followed
 * by a fresh price request. The local estimate from payableTotal is the person count times the
 * house price, less the coupon value capped at that product, and it is at least 1. submitOrder
 * sends the space, count, unit price and any coupon or invite code to the reserve endpoint.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.dao.Coupon;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.dao.Space;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.ImageViewLoader;
import com.mirenor.byday.wrap.rest.MRequestParams;
import app.config.ApiPaths;
import de.greenrobot.event.EventBus;
import app.model.CouponEvent;
import util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ReserveActivity extends BaseActionbarActivity {

    private ImageView companyAvatar;
    private TextView companyName;
    private ImageView spacePhoto;
    private TextView spaceName;
    private TextView priceText;
    TextView personNumText;
    private TextView dateText;
    ImageView couponCloseIcon;
    TextView couponText;
    ImageView codeCloseIcon;
    TextView codeText;
    TextView totalPayText;

    ArrayList spaces;
    Calendar startDate;
    Calendar endDate;
    Calendar today;

    House house;
    private Company company;
    private Space space;

    Coupon coupon;
    String inviteCode;

    private Calendar date;

    /**
     * Set to 1 by every readIntent call and restored from saved state in onCreate.
     */
    int personNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        setActionbarTitleRes(R.drawable.ic_back, R.string.get_order);

        readIntent(getIntent());
        // This restore must come after readIntent, because readIntent resets personNum to 1 and
        // this branch puts the saved count back.
        if (savedInstanceState != null) {
            coupon = (Coupon) savedInstanceState.getSerializable("coupon");
            personNum = savedInstanceState.getInt("person_num");
        }
        bindViews();
        refreshView();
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
        // Request codes 4081 to 4083 act only when result data came back. Code 4084 below does not
        // depend on data.
        if (data != null) {
            if (requestCode == 4081) {
                // A new intent replaces the spaces, dates and space, and also resets personNum to
                // 1 before the views are rebound and refreshed.
                readIntent(data);
                bindViews();
                refreshView();
            }
            if (requestCode == 4082) {
                coupon = (Coupon) data.getSerializableExtra("coupon");
                // Each change of coupon or code triggers a new price request, which also rewrites
                // the local total.
                requestOrderPrice();
            }

            if (requestCode == 4083) {
                inviteCode = data.getStringExtra("code");
                requestOrderPrice();
            }

        }

        if (requestCode == 4084) {
            // Clears both discounts for any 4084 result, whatever the result code and even without
            // data.
            inviteCode = null;
            coupon = null;
            refreshView();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("coupon", coupon);
        outState.putInt("person_num", personNum);
    }

    public void onEvent(CouponEvent event) {
        switch (event.getValue()) {
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
                break;
        }
    }

    private void readIntent(Intent intent) {
        spaces = intent.getParcelableArrayListExtra("spaces");
        startDate = (Calendar) intent.getSerializableExtra("start_date");
        endDate = (Calendar) intent.getSerializableExtra("end_date");
        today = (Calendar) intent.getSerializableExtra("today");
        space = intent.getParcelableExtra("space");
        // A space extra is required, because house and company are both reached through it.
        house = space.getHouse();
        company = house.getCompany();
        date = (Calendar) intent.getSerializableExtra("date");
        personNum = 1;
    }

    private void bindViews() {
        companyAvatar = (ImageView) findViewById(R.id.reserve_avatar);
        companyName = (TextView) findViewById(R.id.reserve_company_name);
        spacePhoto = (ImageView) findViewById(R.id.reserve_company_photo);
        spaceName = (TextView) findViewById(R.id.reserve_space_name);
        priceText = (TextView) findViewById(R.id.reserve_price);
        personNumText = (TextView) findViewById(R.id.reserve_person_num);
        dateText = (TextView) findViewById(R.id.reserve_date);
        couponCloseIcon = (ImageView) findViewById(R.id.reserve_coupon_close);
        couponCloseIcon.setOnClickListener(new ReserveClearCouponListener(this));
        couponText = (TextView) findViewById(R.id.reserve_coupon);
        codeCloseIcon = (ImageView) findViewById(R.id.reserve_code_close);
        codeCloseIcon.setOnClickListener(new ReserveClearCodeListener(this));
        codeText = (TextView) findViewById(R.id.reserve_code);
        totalPayText = (TextView) findViewById(R.id.reserve_total_pay);

        findViewById(R.id.reserve_add).setOnClickListener(new ReserveIncreaseListener(this));
        findViewById(R.id.reserve_reduce).setOnClickListener(new ReserveDecreaseListener(this));
        findViewById(R.id.reserve_date_container).setOnClickListener(new ReserveDateListener(this));
        findViewById(R.id.reserve_code_container).setOnClickListener(new ReserveStartCodeListener(this));
        findViewById(R.id.reserve_submit).setOnClickListener(new ReserveSubmitClickListener(this));

    }

    private void refreshView() {
        ImageViewLoader.loadImage(company.getAvatarMediumUrl(), companyAvatar);
        companyName.setText(company.getUserName());
        // Requires the house to have at least one picture. Only the first picture is shown.
        ImageViewLoader.loadImage(house.getPics()[0].getMediumFileUrl(), spacePhoto);
        spaceName.setText(house.getName());
        priceText.setText(String.format(getString(R.string.price_person_day),
                AppUtils.formatPrice(house.getPrice().intValue())));
        personNumText.setText(String.valueOf(personNum));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        dateText.setText(sdf.format(date.getTime()));
        // A zero canUseCoupon value hides the coupon close icon and arrow and removes the picker
        // listener. Any other value shows them and installs ReserveCouponPickListener.
        if (house.getCanUseCoupon().intValue() == 0) {
            couponText.setText(R.string.can_not_use_coupon);
            findViewById(R.id.reserve_coupon_close).setVisibility(View.GONE);
            findViewById(R.id.reserve_coupon_arrow).setVisibility(View.GONE);
            findViewById(R.id.reserve_coupon_container).setOnClickListener(null);
        } else {
            couponText.setText(R.string.can_use_coupon);
            findViewById(R.id.reserve_coupon_close).setVisibility(View.VISIBLE);
            findViewById(R.id.reserve_coupon_arrow).setVisibility(View.VISIBLE);
            findViewById(R.id.reserve_coupon_container).setOnClickListener(
                    new ReserveCouponPickListener(this));
        }
        // This is the undiscounted total; for example, 3 people at 120 gives 360.
        // requestOrderPrice, called just below, replaces it with payableTotal.
        totalPayText.setText(AppUtils.formatPrice(personNum * house.getPrice().intValue()));

        requestOrderPrice();
    }

    final void requestOrderPrice() {
        MRequestParams params = new MRequestParams();
        params.put("space_id", space.getId());

        params.put("manCount", personNum);
        // The local estimate is shown before the request is sent. The reply goes to
        // ReservePriceCallback.
        int sum = payableTotal();
        totalPayText.setText(AppUtils.formatPrice(sum));
        // With a coupon, its id and the use flag are sent. Without one, and only when coupons are
        // allowed, the coupon label and close icon return to their unused state.
        if (coupon != null) {
            params.put("isUseCoupon", 1);
            params.put("couponId", coupon.getId());
        } else if (house.getCanUseCoupon().intValue() != 0) {
            couponText.setText(R.string.use_coupon);
            couponCloseIcon.setVisibility(View.GONE);
        }

        // The invite code works the same way: if there is none, the code label is reset and its
        // close icon is hidden.
        if (inviteCode != null) {
            params.put("inviteCode", inviteCode);
        } else {
            codeText.setText(R.string.use_code);
            codeCloseIcon.setVisibility(View.GONE);
        }
        ApiClient.postParams(this, String.format(ApiPaths.calculateSpacePath, MApplication.getCurrentUser().getToken()), params,
                new ReservePriceCallback(this));
    }

    final void submitOrder() {
        MRequestParams params = new MRequestParams();
        params.put("space_id", space.getId());
        params.put("manCount", personNum);
        // The undiscounted unit price is sent, not the local total. The coupon and code travel as
        // separate fields.
        params.put("price", house.getPrice());
        if (coupon != null) {
            params.put("isUseCoupon", 1);
            params.put("couponId", coupon.getId());
        }
        if (inviteCode != null) {
            params.put("inviteCode", inviteCode);
        }

        ApiClient.postParams(this, String.format(ApiPaths.reserveSpacePath, MApplication.getCurrentUser().getToken()), params,
                new ReserveOrderCallback(this));
    }

    private int couponDiscount() {
        // Both values go through intValue, so any fractional price is truncated before
        // multiplying.
        int total = personNum * house.getPrice().intValue();
        // Caps the coupon at the order total. With a total of 300, a coupon of 100 gives 100 and a
        // coupon of 500 gives 300.
        return coupon.getPrice().intValue() <= total ? coupon.getPrice().intValue() : total;
    }

    private int cappedPrice() {
        int total = personNum * house.getPrice().intValue();
        if (coupon != null) {
            if (total > coupon.getPrice().intValue()) {
                total -= coupon.getPrice().intValue();
            } else {
                total = 1;
            }
        }
        return total <= 3000 ? total : 3000;
    }

    private int payableTotal() {
        int total = personNum * house.getPrice().intValue();
        // This guard is required, because couponDiscount reads the coupon without checking for
        // null.
        if (coupon != null) {
            total -= couponDiscount();
        }

        // Clamps the result to at least 1. For 2 people at 150 with a 100 coupon the result is
        // 200. With a 500 coupon the discount is capped at 300, which leaves 0, so 1 is returned.
        return total >= 1 ? total : 1;
    }
}
