/*
 * Drives the house list on the main screen. It first shows cached data, then the first page, then
 * further pages on scroll, retrying a failed page. It also covers pull to refresh, the action bar
 * moving with drags, the login gate on the avatar, and double-back to exit. Helpers here are
 * shared with other tests: openMain, settle, list, titles and fling. titles and footer build rows
 * through the list's adapter, and the last adapter position is taken to be the footer.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirenor.byday.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.AppUtils;

public class HouseListTest extends AppTestBase {

    /** The house list as the launcher opens it, in touch mode as under a finger. */
    static MainActivity openMain() {
        // Touch mode is set before launch so the list behaves as under a finger.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return start(MainActivity.class);
    }

    /** Lets the first layout and the location answer pass, then waits for the page. */
    static void settle(MainActivity main) {
        // The 600 ms covers the first layout and the location answer; the wait then covers the
        // page load itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitUntil(() -> !main.swipeRefresh.isRefreshing());
    }

    static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.main_list);
    }

    /** The titles the list's rows show, drawn by the list's own adapter. */
    static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        // Stops one short of the count, leaving out the footer at the last position.
        for (int i = 0; i < list.getCount() - 1; i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.house_title)).getText().toString());
        }
        return out;
    }

    /** The footer's text, or "" while it is hidden. */
    static String footer(ListView list) {
        // The footer view is made at the last adapter position; a hidden footer reads as "".
        View f = list.getAdapter().getView(list.getCount() - 1, null, list);
        return f.getVisibility() == View.VISIBLE ? ((TextView) f.findViewById(R.id.vfal_text)).getText().toString() : "";
    }

    /** Flings the list to its end (dy > 0) or top (dy < 0), as a finger does in several moves. */
    static void fling(ListView list, int dy) {
        // Ten small scrolls stand in for the moves of a fling, and the idle lets any load they
        // start post its work.
        for (int i = 0; i < 10; i++) {
            list.scrollListBy(dy);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View v, int action, float y) {
        // Down and event time are both now; x is fixed at 100 and metaState is 0.
        v.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    @Test
    public void houseListShowsCacheThenPagesRefreshesSlidesAndExits() throws Exception {
        // A cached page is stored first, so the list shows it before any network answer.
        AppUtils.savePref("cache_house_list", "{\"content\":[{\"id\":9,\"name\":\"上次的工位\",\"price\":30,\"canUseCoupon\":0,\"company\":{\"userName\":\"x\"}}]}");
        MainActivity main = openMain();
        // A page size of 3 forces a second page, since the backend has four houses.
        main.pageSize = 3;
        ListView list = list(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("上次的工位"), titles(list));

        settle(main);
        assertEquals(Arrays.asList("云创空间·陆家嘴店", "云创空间·徐汇滨江店", "知行联合办公·静安寺"), titles(list));
        // The footer stays hidden while more pages may follow.
        assertEquals("", footer(list));
        // a next page that fails is asked for again, from the same place, on the next scroll
        backend.stop();
        fling(list, 300);
        waitUntil(() -> "网络错误，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        app.config.ApiPaths.baseUrl = backend.start(0);
        // Scrolling up and down again counts as a new reach of the end, which asks for the same
        // page once more.
        fling(list, -300);
        fling(list, 300);
        // Five positions are four houses plus the footer.
        waitUntil(() -> list.getCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("知行联合办公·望京", titles(list).get(3));
        assertEquals("没有更多了", footer(list));

        fling(list, -300);
        pullToRefresh(main.swipeRefresh);
        // A refresh starts again from the first page: 3 houses plus the footer.
        waitUntil(() -> list.getCount() == 4);
        assertEquals("", footer(list));

        RelativeLayout.LayoutParams bar = (RelativeLayout.LayoutParams) main.actionBar.getLayoutParams();
        drag(list, MotionEvent.ACTION_MOVE, 300);
        drag(list, MotionEvent.ACTION_MOVE, 290);
        // The bar follows the finger: a 10-pixel upward move gives a top margin of −10.
        assertEquals(-10, bar.topMargin);
        drag(list, MotionEvent.ACTION_UP, 290);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // On release the bar settles back to 0 within 300 ms.
        assertEquals(0, bar.topMargin);
        drag(list, MotionEvent.ACTION_MOVE, 300);
        drag(list, MotionEvent.ACTION_MOVE, 100);
        // A 200-pixel move is clamped at −maxTopMargin.
        assertEquals(-main.maxTopMargin, bar.topMargin);

        click(main, R.id.main_avatar);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        click(main, R.id.main_avatar);
        assertEquals(UserActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // After 2.1 s the first press has expired, so the next press counts as a first press
        // again, and only a quick second one exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recycledRowShowsAHouseWithoutPicturesOrCompanyAsItself() {
        MainActivity main = openMain();
        settle(main);
        ListView list = list(main);
        // The appended house has no pictures or company. After the four seeded houses it sits at
        // position 4.
        main.houseAdapter.appendHouses(new ArrayList<>(Arrays.asList(com.alibaba.fastjson.JSON.parseObject(
                "{\"id\":9,\"name\":\"无图工位\",\"price\":30,\"canUseCoupon\":0}", com.mirenor.byday.dao.House.class))));
        View row = list.getAdapter().getView(0, null, list);
        ImageView image = (ImageView) row.findViewById(R.id.house_img), avatar = (ImageView) row.findViewById(R.id.house_avatar);
        waitUntil(() -> image.getDrawable() != null && avatar.getDrawable() != null);
        // Rebinding the loaded row to the bare house must clear both pictures, not keep the
        // previous house's.
        list.getAdapter().getView(4, row, list);
        assertEquals("无图工位", ((TextView) row.findViewById(R.id.house_title)).getText().toString());
        assertEquals(null, image.getDrawable());
        assertEquals(null, avatar.getDrawable());
    }

    @Test
    public void shortFirstPageEndsListAndEmptyPageSaysNothing() {
        MainActivity main = openMain();
        settle(main);
        // Four houses fit in one default page, so the list ends at once.
        assertEquals(4, titles(list(main)).size());
        assertEquals("没有更多了", footer(list(main)));

        // No house matches this city and district, so the first page is empty and the footer shows
        // the empty-list text.
        AppUtils.savePref("city", "北京");
        AppUtils.savePref("district", "浦东新区");
        MainActivity none = openMain();
        settle(none);
        assertEquals(0, titles(list(none)).size());
        assertEquals("暂无内容", footer(list(none)));
    }

    @Test
    public void allMeansNoCityOrDistrictFilter() {
        // The "所有" value in both prefs turns the filter off, giving all four houses.
        AppUtils.savePref("city", "所有");
        AppUtils.savePref("district", "所有");
        MainActivity all = openMain();
        settle(all);
        assertEquals(4, titles(list(all)).size());

        // The district pref still holds "所有", so only the city narrows the list, to three houses.
        AppUtils.savePref("city", "上海");
        MainActivity shanghai = openMain();
        settle(shanghai);
        assertEquals(Arrays.asList("云创空间·陆家嘴店", "云创空间·徐汇滨江店", "知行联合办公·静安寺"), titles(list(shanghai)));
    }
}
