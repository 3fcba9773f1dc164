package com.mirenor.byday.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.widget.BaseRoundedIV;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

import app.config.ApiPaths;
import app.model.CouponEvent;
import de.greenrobot.event.EventBus;

/**
 * User page: avatar and name, the unread coupon count polled while the page is shown, and links
 * to coupons, orders, invite, settings, feedback and the market. Needs a logged-in user.
 */
public class UserActivity extends BaseActionbarActivity {

    private BaseRoundedIV avatarView;
    private BaseTextView nameView;
    /**
     * Package-private, unlike the other views, for use by other classes in this package.
     */
    BaseTextView couponView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        setActionbarTitleRes(R.drawable.ic_back, R.string.user_center);

        avatarView = (BaseRoundedIV) findViewById(R.id.user_avatar);
        nameView = (BaseTextView) findViewById(R.id.user_name);
        couponView = (BaseTextView) findViewById(R.id.user_coupon_count);
        setClickListenerById(R.id.user_coupon, new UserCouponClickListener(this));
        setClickListenerById(R.id.user_order, new UserOrderListClickListener(this));
        setClickListenerById(R.id.user_invite, new UserInviteClickListener(this));
        setClickListenerById(R.id.user_settings, new UserSettingsClickListener(this));
        setClickListenerById(R.id.user_feedback, new UserFeedbackClickListener(this));
        setClickListenerById(R.id.user_market, new UserMarketClickListener(this));

        // showUser and loadCoupon read the current user without a null check, so this page must
        // only open with a user logged in.
        showUser();
        // Each answer schedules the next poll, so one request starts the chain.
        loadCoupon();
        // Registered only after the views are bound, so an early user-changed event finds nameView
        // and avatarView set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A poll still pending would ask for the count after the page (or the session) is gone.
        getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Value 0 shows the changed user; value 1 (session ended) closes the page.
     */
    public void onEvent(CouponEvent e) {
        // This EventBus finds the handler by the method name onEvent; renaming it stops delivery.
        // Other values are ignored.
        switch (e.getValue()) {
            case CouponEvent.TYPE_USER_CHANGED:
                showUser();
                break;
            case CouponEvent.TYPE_SESSION_ENDED:
                finish();
                break;
        }
    }

    private void showUser() {
        User user = MApplication.getCurrentUser();
        nameView.setText(user.getUserName());
        ImageViewLoader.loadImage(user.getAvatarThumbUrl(), avatarView);
    }

    final void loadCoupon() {
        // The current user's token is read on every poll, so after a user change the next request
        // already uses the new token.
        ApiClient.getRequest(this, String.format(ApiPaths.couponUnreadCountPath, MApplication.getCurrentUser().getToken()),
                new UserUnreadCountCallback(this));
    }

    /**
     * Opens this app's page in the installed market.
     */
    final void openMarket() {
        // getPackageName gives the installed application id, so each build points at its own
        // market page. With no app for market: links, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
    }
}
