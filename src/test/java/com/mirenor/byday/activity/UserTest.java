package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.byday.R;

import org.junit.Test;

import java.time.Duration;

import app.config.ApiPaths;

public class UserTest extends AppTestBase {

    private static String opened(UserActivity user, int id) {
        click(user, id);
        return nextStarted().getComponent().getClassName();
    }

    /** The house list's avatar opens the user page: user, polled unread coupon count (cleared once the coupons are read), and its links. */
    @Test
    public void userPageShowsUserPollsCouponsAndOpensLinks() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_avatar);
        UserActivity user = follow(UserActivity.class);
        assertEquals("张小明", ((TextView) user.findViewById(R.id.user_name)).getText().toString());
        TextView count = (TextView) user.findViewById(R.id.user_coupon_count);
        waitUntil(() -> "您有2张新优惠券".equals(count.getText().toString()));

        call(String.format(ApiPaths.enterCouponPath, "u-10002"), "telPhone=13800000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> "您有3张新优惠券".equals(count.getText().toString()));

        click(user, R.id.user_coupon);
        ListView coupons = (ListView) follow(CouponListActivity.class).findViewById(R.id.coupon_list);
        waitUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() > coupons.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> count.getText().length() == 0);

        assertEquals(OrderListActivity.class.getName(), opened(user, R.id.user_order));
        assertEquals(InviteActivity.class.getName(), opened(user, R.id.user_invite));
        assertEquals(SettingsActivity.class.getName(), opened(user, R.id.user_settings));
        click(user, R.id.user_feedback);
        assertNull(nextStarted());
        click(user, R.id.user_market);
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.mirenor.byday", market.getDataString());
    }
}
