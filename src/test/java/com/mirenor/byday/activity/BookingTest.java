/*
 * Drives the booking, coupon, invite-code, payment and order screens under Robolectric against the
 * test backend at ApiPaths.baseUrl. It checks the totals and labels on screen and, through plain
 * HTTP reads of that backend, the stored order state. Screens are chained by hand: a test peeks
 * the intent an activity started and follows it to the new activity. Where a result is expected,
 * answer hands the callee's result code and intent back to the caller. Dialogs are answered with
 * choose, and asynchronous updates are awaited with waitUntil rather than assumed right after a
 * click. Order status numbers 1 to 5 line up with the five labels checked in the order-tab test.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.Space;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.time.Duration;

public class BookingTest extends AppTestBase {

    /**
     * Reads the body of a GET on the backend as UTF-8 text. The base URL is read on every call, so
     * a restarted backend on a new port is picked up.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(app.config.ApiPaths.baseUrl + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The booking screen for a house's day, opened with the extras the house calendar gives it. */
    private ReserveActivity reserve(String guid, int day) throws Exception {
        // The house's "content" array holds its spaces, one per bookable day, parsed here into
        // Space objects for the extras.
        JSONObject house = JSON.parseObject(get("/houses/get?guid=" + guid));
        List<Space> spaces = JSON.parseArray(house.getString("content"), Space.class);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, day);
        Space space = null;
        for (Space s : spaces) {
            // A space's useDate is in seconds and is compared with UTC midnight of the target day.
            // For day 3 that is (today's epoch day + 3) * 86400. If several spaces match, the last
            // one wins; if none does, space stays null.
            if (s.getUseDate() == java.time.LocalDate.now().plusDays(day).toEpochDay() * 86400L) {
                space = s;
            }
        }
        // Start date, end date and "today" all carry the current time. Only "space" and "date"
        // point at the chosen day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
                .putExtra("start_date", Calendar.getInstance()).putExtra("end_date", Calendar.getInstance())
                .putExtra("today", Calendar.getInstance()).putParcelableArrayListExtra("spaces", new ArrayList<>(spaces))
                .putExtra("space", (Parcelable) space).putExtra("date", date);
        return start(ReserveActivity.class, intent);
    }

    /** Delivers the result of the activity the caller started last, as the host would. */
    private static <T extends Activity> void answer(Activity caller, Intent started, T callee) {
        // Hands the callee's result to the caller as if the platform had returned it. started must
        // be the intent the caller launched, so tests peek it before following.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /**
     * Clicks yes or no on the newest dialog. It then drains the main looper so that work posted by
     * the click handler has run before the test checks anything.
     */
    private static void choose(boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(yes ? R.id.choice_yes : R.id.choice_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookSeveralPeopleWithCouponAndCodeOpensPayment() throws Exception {
        login();
        ReserveActivity reserve = reserve("h-30001", 3);
        // 68 is the server's quote for one person on this day. Waiting for it makes sure the quote
        // has arrived before people are added.
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("68"));
        click(reserve, R.id.reserve_add);
        // Each added person adds one unit price: 2 × 68 = 136, then 3 × 68 = 204.
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("136"));
        click(reserve, R.id.reserve_add);
        assertEquals("3", text(reserve, R.id.reserve_person_num));
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("204"));

        click(reserve, R.id.reserve_coupon_container);
        // The intent is captured before following it, because answer needs it to route the coupon
        // result back.
        Intent started = shadowOf(reserve).peekNextStartedActivity();
        CouponListActivity coupons = follow(CouponListActivity.class);
        // Opened from the booking screen, the coupon list has a single page and no tab indicator.
        // Opened on its own it has two pages, as couponListShowsTwoTabsByStatus checks.
        assertEquals(1, coupons.viewPager.getAdapter().getCount());
        assertEquals(android.view.View.GONE, coupons.findViewById(R.id.cl_indicator).getVisibility());
        ListView list = (ListView) coupons.findViewById(R.id.coupon_list);
        waitUntil(() -> rows(list) == 3);
        // Walks the rows to the coupon priced 100. The seeded list is expected to contain one;
        // otherwise getItem runs past the end.
        int row = 0;
        while (((com.mirenor.byday.dao.Coupon) list.getAdapter().getItem(row)).getPrice() != 100) {
            row++;
        }
        // Tapping a row finishes the list, which is how the choice is returned.
        list.getAdapter().getView(row, null, list).performClick();
        assertTrue(coupons.isFinishing());
        answer(reserve, started, coupons);
        waitUntil(() -> text(reserve, R.id.reserve_coupon).equals("100"));
        // 204 − 100 = 104.
        assertEquals("104", text(reserve, R.id.reserve_total_pay));

        click(reserve, R.id.reserve_code_container);
        started = shadowOf(reserve).peekNextStartedActivity();
        CodeActivity code = follow(CodeActivity.class);
        ((TextView) code.findViewById(R.id.code_input)).setText("BYDAY2016");
        click(code, R.id.code_submit);
        answer(reserve, started, code);
        waitUntil(() -> text(reserve, R.id.reserve_code).equals("10"));
        // The invite code takes 10 more off: 104 − 10 = 94.
        assertEquals("94", text(reserve, R.id.reserve_total_pay));

        click(reserve, R.id.reserve_submit);
        // Submitting places the order asynchronously, and the pay screen is started only after
        // that returns.
        waitUntil(() -> shadowOf(reserve).peekNextStartedActivity() != null);
        PayActivity pay = follow(PayActivity.class);
        assertEquals("94", text(pay, R.id.pay_price));
        // The payment countdown starts at fifteen minutes.
        assertEquals("剩余支付时间 15:00", text(pay, R.id.pay_time_remaining));
    }

    /**
     * Fetches the stored order with the current user's token, to check what the backend recorded
     * rather than what the screen shows.
     */
    private JSONObject backendOrder(long id) throws Exception {
        return JSON.parseObject(get("/orders/get?token=" + com.mirenor.byday.MApplication.getCurrentUser().getToken() + "&id=" + id));
    }

    /** A booking for one on house 3 in five days, placed from the booking screen: its pay screen. */
    private PayActivity payScreen() throws Exception {
        // One person on house h-30003 five days ahead is quoted 88, and that quote is awaited
        // before submitting.
        login();
        ReserveActivity reserve = reserve("h-30003", 5);
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("88"));
        click(reserve, R.id.reserve_submit);
        waitUntil(() -> shadowOf(reserve).peekNextStartedActivity() != null);
        return follow(PayActivity.class);
    }

    @Test
    public void payScreenCountsDownAndPaysWithWechatOrAlipay() throws Exception {
        PayActivity pay = payScreen();
        long id = pay.order.getId();
        // Advancing the looper clock one second moves the countdown from 15:00 to 14:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余支付时间 14:59", text(pay, R.id.pay_time_remaining));

        // The default method launches the WeChat entry activity from the application context, so
        // the wait peeks the application and not the pay screen.
        click(pay, R.id.pay_submit);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity wx = follow(com.mirenor.byday.wxapi.WXPayEntryActivity.class);
        assertTrue(wx.isFinishing());
        assertEquals("支付已取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A cancelled payment leaves the order at status 1, unpaid.
        assertEquals(1, backendOrder(id).getIntValue("status"));

        // The stub returns this error code on the next payment; the toast must carry the numeric
        // code.
        com.tencent.mm.sdk.openapi.WXAPIFactory.setNextPayErrCode(com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.ERR_COMM);
        click(pay, R.id.pay_submit);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(follow(com.mirenor.byday.wxapi.WXPayEntryActivity.class).isFinishing());
        assertEquals("支付失败，错误码 -1", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        click(pay, R.id.pay_ali_container);
        // Choosing the Alipay row swaps which method icon is shown.
        assertEquals(android.view.View.GONE, pay.wxIcon.getVisibility());
        assertEquals(android.view.View.VISIBLE, pay.aliIcon.getVisibility());
        // Sets the stub's next result status; the steps below show the order ending up paid.
        com.alipay.sdk.app.PayTask.setTestResultStatus("9000");
        click(pay, R.id.pay_submit);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderActivity order = follow(OrderActivity.class);
        // The order screen refreshes its status after a delay, so the clock is advanced before
        // waiting for the paid label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil(() -> text(order, R.id.order_status).equals("已支付"));
        assertEquals("alipay", backendOrder(id).getString("payMethod"));
    }

    @Test
    public void peopleNeverBelowOneAndCouponDiscountCappedWithPayableAtLeastOne() throws Exception {
        login();
        ReserveActivity reserve = reserve("h-30001", 3);
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("68"));
        // Reducing at one person is ignored, so the count cannot drop below 1.
        click(reserve, R.id.reserve_reduce);
        assertEquals("1", text(reserve, R.id.reserve_person_num));
        click(reserve, R.id.reserve_add);
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("136"));
        click(reserve, R.id.reserve_reduce);
        assertEquals("1", text(reserve, R.id.reserve_person_num));
        waitUntil(() -> text(reserve, R.id.reserve_total_pay).equals("68"));

        click(reserve, R.id.reserve_coupon_container);
        Intent started = shadowOf(reserve).peekNextStartedActivity();
        CouponListActivity coupons = follow(CouponListActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.coupon_list);
        waitUntil(() -> rows(list) == 3);
        list.getAdapter().getView(0, null, list).performClick();
        answer(reserve, started, coupons);
        // the estimate before the server's quote: a 100 coupon on 68 leaves 1 to pay
        assertEquals("1", text(reserve, R.id.reserve_total_pay));
        // The server's quote caps the discount at the booking's price, 68, yet the payable amount
        // stays at its floor of 1.
        waitUntil(() -> text(reserve, R.id.reserve_coupon).equals("68"));
        assertEquals("1", text(reserve, R.id.reserve_total_pay));

        // a code the server does not know: its message, and the code is dropped
        click(reserve, R.id.reserve_code_container);
        started = shadowOf(reserve).peekNextStartedActivity();
        CodeActivity code = follow(CodeActivity.class);
        ((TextView) code.findViewById(R.id.code_input)).setText("NOPE");
        click(code, R.id.code_submit);
        answer(reserve, started, code);
        // An unknown code comes back as a rejection: inviteCode is cleared and the code label goes
        // back to its prompt.
        waitUntil(() -> reserve.inviteCode == null);
        assertEquals("邀请码无效", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("使用邀请码", text(reserve, R.id.reserve_code));
    }

    @Test
    public void couponListShowsTwoTabsByStatus() throws Exception {
        login();
        // Started on its own, the coupon list has two pages: usable coupons on page 0 and
        // not-yet-active ones on page 1.
        CouponListActivity coupons = start(CouponListActivity.class);
        android.support.v4.view.ViewPager pager = coupons.viewPager;
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem returns each page's fragment, whose view holds that page's list.
        ListView usable = (ListView) ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.coupon_list);
        ListView waiting = (ListView) ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.coupon_list);
        waitUntil(() -> rows(usable) == 3 && rows(waiting) == 1);
        android.view.View row = usable.getAdapter().getView(0, null, usable);
        assertEquals("可使用", ((TextView) row.findViewById(R.id.coupon_status)).getText().toString());
        assertEquals("李雷赠送", ((TextView) row.findViewById(R.id.coupon_name)).getText().toString());
        // The expiry line must hold a real date in yyyy-MM-dd form.
        assertTrue(((TextView) row.findViewById(R.id.coupon_date)).getText().toString().matches("有效期至\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(android.view.View.GONE, row.findViewById(R.id.coupon_past).getVisibility());
        android.widget.ImageView avatar = (android.widget.ImageView) row.findViewById(R.id.coupon_avatar);
        // The sender's avatar loads asynchronously, so it is awaited before the row is recycled.
        waitUntil(() -> avatar.getDrawable() != null);
        // the row recycled for the coupon with no sender
        usable.getAdapter().getView(1, row, usable);
        // Rebinding must clear the sender's name and picture, not leave the previous coupon's.
        assertEquals("", ((TextView) row.findViewById(R.id.coupon_name)).getText().toString());
        assertEquals(null, avatar.getDrawable());

        click(coupons, R.id.cl_wait_coupon);
        // Tapping the second tab switches the pager and turns that tab's text black.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(coupons.getResources().getColor(R.color.cl_black), text2color(coupons, R.id.cl_wait_coupon));
        row = waiting.getAdapter().getView(0, null, waiting);
        assertEquals("30", ((TextView) row.findViewById(R.id.coupon_price)).getText().toString());
        assertEquals("待生效", ((TextView) row.findViewById(R.id.coupon_status)).getText().toString());
        // A coupon that is not active yet has no known expiry, which the row spells out in words.
        assertEquals("有效期至未知", ((TextView) row.findViewById(R.id.coupon_date)).getText().toString());

        // every usable coupon spent on bookings: a refresh empties that tab
        JSONObject space = null;
        // Keeps the last space with at least three places free, so three one-person bookings can
        // each spend one coupon on it.
        for (Object s : JSON.parseObject(get("/houses/get?guid=h-30001")).getJSONArray("content")) {
            space = ((JSONObject) s).getIntValue("availableCount") >= 3 ? (JSONObject) s : space;
        }
        // Coupons 1 to 3 are the usable ones seen above; booking with each one uses it up on the
        // backend.
        for (int id = 1; id <= 3; id++) {
            call("/spaces/reserve?token=" + com.mirenor.byday.MApplication.getCurrentUser().getToken(),
                    "space_id=" + space.getLong("id") + "&manCount=1&couponId=" + id);
        }
        // The usable list sits directly inside its SwipeRefreshLayout, so its parent is the view
        // to pull.
        pullToRefresh((android.support.v4.widget.SwipeRefreshLayout) usable.getParent());
        waitUntil(() -> rows(usable) == 0);
    }

    @Test
    public void houseWithoutCouponsStillSaysSoAfterTheQuote() throws Exception {
        login();
        ReserveActivity reserve = reserve("h-30002", 3);
        // Waits until a dialog has been shown and closed again, after the quote has been handled,
        // so the coupon label is checked after the quote.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该工位不可使用优惠券", text(reserve, R.id.reserve_coupon));
    }

    private static int text2color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void closingAsksAndExpiryDialogAtZeroCancelsTheOrder() throws Exception {
        PayActivity pay = payScreen();
        long id = pay.order.getId();
        // Leaving the pay screen asks before closing the order; answering no must leave it unpaid
        // at status 1.
        pay.getBackButton().performClick();
        assertEquals("放弃支付并关闭订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.choice_prompt)).getText().toString());
        choose(false);
        assertEquals(1, backendOrder(id).getIntValue("status"));

        // Shrinking expireTimeDelta makes the countdown reach zero within the two seconds advanced
        // next.
        pay.expireTimeDelta = 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("剩余支付时间 00:00", text(pay, R.id.pay_time_remaining));
        Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertEquals("订单已过期，请重新预订", ((TextView) expired.findViewById(R.id.choice_prompt)).getText().toString());
        // Three more seconds must not move the countdown below 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("剩余支付时间 00:00", text(pay, R.id.pay_time_remaining));
        choose(true);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Confirming the expiry dialog leaves the pay screen and cancels the order, status 5.
        assertEquals(5, backendOrder(id).getIntValue("status"));
    }

    /**
     * Each order tab's page is a fragment holding its own ol_list.
     */
    private static ListView orderTab(OrderListActivity a, int page) {
        return (ListView) ((android.support.v4.app.Fragment) a.pager.getAdapter().instantiateItem(a.pager, page))
                .getView().findViewById(R.id.ol_list);
    }

    /** Rows of a list, the footer left out. */
    private static int rows(ListView list) {
        // A list without an adapter yet counts as empty. Otherwise the footer is subtracted, so
        // five orders plus a footer give 5.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static com.mirenor.byday.dao.Order orderAt(ListView list, int row) {
        return (com.mirenor.byday.dao.Order) list.getAdapter().getItem(row);
    }

    @Test
    public void orderTabsLoadWhenShownWithStatusLabelsAndColoursAndRefreshAfterCancel() throws Exception {
        login();
        OrderListActivity orders = start(OrderListActivity.class);
        ListView all = orderTab(orders, 0), waiting = orderTab(orders, 1);
        // Only the first tab has loaded; the second loads once it is shown, so it still has no
        // rows here.
        waitUntil(() -> rows(all) == 5);
        assertEquals(0, rows(waiting));
        String[] labels = {"待支付", "已支付", "退款中", "已完成", "已取消"};
        int[] colours = {R.color.cl_blue, R.color.cl_gray4, R.color.cl_gray4, R.color.cl_black, R.color.cl_gray4};
        // Labels and colours are indexed by status − 1. For example, status 3 reads labels[2] and
        // colours[2].
        for (int row = 0; row < 5; row++) {
            int status = orderAt(all, row).getStatus();
            TextView label = (TextView) all.getAdapter().getView(row, null, all).findViewById(R.id.order_status);
            assertEquals(labels[status - 1], label.getText().toString());
            assertEquals(orders.getResources().getColor(colours[status - 1]), label.getCurrentTextColor());
        }

        click(orders, R.id.ol_type_2);
        assertEquals(orders.getResources().getColor(R.color.cl_black), text2color(orders, R.id.ol_type_2));
        waitUntil(() -> rows(waiting) == 1);
        assertEquals(1, orderAt(waiting, 0).getStatus().intValue());

        waiting.getAdapter().getView(0, null, waiting).performClick();
        OrderActivity order = follow(OrderActivity.class);
        click(order, R.id.order_submit);
        choose(true);
        // Cancelling from the detail screen refreshes both tabs: the waiting tab empties and the
        // order at row 4 turns to status 5.
        waitUntil(() -> rows(waiting) == 0 && orderAt(all, 4).getStatus() == 5);
        assertEquals("已取消", text(order, R.id.order_status));
    }

    @Test
    public void orderListPagesBySinceId() throws Exception {
        String token = login().getToken();
        JSONObject house = JSON.parseObject(get("/houses/get?guid=h-30004"));
        int made = 0;
        for (Object space : house.getJSONArray("content")) {
            JSONObject s = (JSONObject) space;
            // Books one person per free place on days from today on, stopping at 21 bookings. With
            // the 5 seeded orders this gives 26.
            for (int i = 0; i < s.getIntValue("availableCount") && made < 21 && s.getLongValue("useDate") >= java.time.LocalDate.now().toEpochDay() * 86400L; i++, made++) {
                call("/spaces/reserve?token=" + token, "space_id=" + s.getLong("id") + "&manCount=1");
            }
        }
        OrderListActivity orders = start(OrderListActivity.class);
        ListView all = orderTab(orders, 0);
        // The first page holds at least 20 orders; the rest must come from a next page.
        waitUntil(() -> rows(all) >= 20);
        // a next page that fails is asked for again on the next scroll
        backend.stop();
        all.setSelection(rows(all) - 1);
        waitUntil(() -> "网络错误，请检查网络连接".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The backend restarts on a fresh port, so the base URL is replaced before scrolling
        // again.
        app.config.ApiPaths.baseUrl = backend.start(0);
        // Moving the selection off the last row and back counts as a new scroll to the end, which
        // retries the failed page.
        all.setSelection(rows(all) - 2);
        all.setSelection(rows(all) - 1);
        waitUntil(() -> rows(all) == 26);
        // Pages chain by since-id, so orders must come out with strictly falling ids and none
        // repeated across the page seam.
        for (int row = 1; row < 26; row++) {
            assertTrue(orderAt(all, row).getId() < orderAt(all, row - 1).getId());
        }
    }

    @Test
    public void orderDetailsPayRefundMapHouseAndLandlord() throws Exception {
        login();
        OrderListActivity orders = start(OrderListActivity.class);
        ListView all = orderTab(orders, 0);
        waitUntil(() -> rows(all) == 5);
        // Row 4, the oldest, is seeded order 1, unpaid.
        all.getAdapter().getView(4, null, all).performClick();
        OrderActivity order = follow(OrderActivity.class);
        JSONObject seed = backendOrder(1);
        assertEquals("待支付", text(order, R.id.order_status));
        assertEquals("待支付", order.getTitleView().getText().toString());
        assertEquals(seed.getString("tradeNumber"), text(order, R.id.order_number));
        assertEquals("1", text(order, R.id.order_reserve_num));
        assertEquals("68", text(order, R.id.order_pay_price));
        assertEquals("取消订单", text(order, R.id.order_submit));
        assertEquals(android.view.View.VISIBLE, order.findViewById(R.id.order_pay).getVisibility());

        click(order, R.id.order_address_container);
        // The address opens a geo URI for the house's coordinates.
        assertTrue(nextStarted().getData().toString().startsWith("geo:31.2397,121.5055"));
        click(order, R.id.order_house);
        assertEquals("云创空间·陆家嘴店", ((com.mirenor.byday.dao.House) nextStarted().getParcelableExtra("house")).getName());
        click(order, R.id.order_avatar);
        assertEquals("云创空间", ((com.mirenor.byday.dao.Company) nextStarted().getParcelableExtra("company")).getUserName());

        click(order, R.id.order_pay);
        Intent started = shadowOf(order).peekNextStartedActivity();
        PayActivity pay = follow(PayActivity.class);
        // Error code 0 makes the stub report a successful WeChat payment.
        com.tencent.mm.sdk.openapi.WXAPIFactory.setNextPayErrCode(0);
        click(pay, R.id.pay_submit);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        follow(com.mirenor.byday.wxapi.WXPayEntryActivity.class);
        // On success the pay screen finishes itself, and its result is handed to the order screen.
        assertTrue(pay.isFinishing());
        answer(order, started, pay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil(() -> text(order, R.id.order_status).equals("已支付"));
        // Once paid, the main button turns into cancel-with-refund and the pay button is hidden.
        assertEquals("取消并退款", text(order, R.id.order_submit));
        assertEquals(android.view.View.GONE, order.findViewById(R.id.order_pay).getVisibility());

        click(order, R.id.order_submit);
        assertEquals("确定取消订单并申请退款吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.choice_prompt)).getText().toString());
        choose(false);
        // Declining the refund prompt keeps the order at status 2, paid.
        assertEquals(2, backendOrder(1).getIntValue("status"));
        click(order, R.id.order_submit);
        choose(true);
        waitUntil(() -> text(order, R.id.order_status).equals("退款中"));
        // With the refund under way, no action button is left.
        assertEquals(android.view.View.GONE, order.findViewById(R.id.order_submit).getVisibility());
    }
}
