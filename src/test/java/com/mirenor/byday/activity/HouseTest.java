/*
 * Robolectric tests of the house page, opened from the first row of the house list. They check the
 * photo pager counter, the cut description and its read-all view, the facility slots and full
 * list, the map and landlord links, and the day calendar whose cells lead to login and then to
 * reservation. The helpers walk the view tree to find day cells and match them by day of month,
 * counted from today. useDate produces the value that the reservation's Space must carry. The two
 * variant tests copy the loaded house through JSON, change one field and start HouseActivity with
 * the copy as its "house" extra.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mirenor.byday.R;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.dao.Space;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HouseTest extends AppTestBase {

    /** Taps the house list's row and opens the house page it starts, with its places loaded. */
    static HouseActivity openHouse(MainActivity main, int row) {
        // getChildAt only reaches rows that are laid out, so the row index must be on screen.
        HouseListTest.list(main).getChildAt(row).findViewById(R.id.house_content).performClick();
        HouseActivity house = follow(HouseActivity.class);
        // Waiting for spaces only shows the data has arrived; idling the main looper then lets the
        // page bind it before callers read the calendar.
        waitUntil(() -> house.spaces != null);
        shadowOf(Looper.getMainLooper()).idle();
        return house;
    }

    static HouseActivity openFirstHouse() {
        MainActivity main = HouseListTest.openMain();
        HouseListTest.settle(main);
        return openHouse(main, 0);
    }

    /** The calendar cells that show a day number, in order. */
    static List<View> dayCells(View view, List<View> out) {
        // A TextView whose whole text is digits counts as a day number, and its parent is the
        // cell, so label() reads the parent's second child; depth-first recursion keeps layout
        // order.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d+")) {
            out.add((View) view.getParent());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dayCells(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The cell of the day `days` after today; its label is its second text. */
    static View dayCell(View calendar, int days) {
        // Calendar.add rolls into the next month, e.g. 30 January plus 3 gives day 2; only the
        // day-of-month text is compared, so the first cell in layout order with that number is
        // returned.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        for (View cell : dayCells(calendar, new ArrayList<>())) {
            if (((TextView) ((ViewGroup) cell).getChildAt(0)).getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                return cell;
            }
        }
        // A day with no matching cell fails the test instead of returning null.
        throw new AssertionError("no cell for today + " + days);
    }

    static String label(View cell) {
        return ((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString();
    }

    /** The useDate the backend gives the place of the day `days` after today. */
    static long useDate(int days) {
        // Epoch day times 86400 gives seconds at UTC midnight of that date in the system zone,
        // e.g. epoch day 19000 gives 1641600000.
        return LocalDate.now().plusDays(days).toEpochDay() * 86400L;
    }

    @Test
    public void housePageShowsPhotosTextFacilitiesMapLandlordAndPlaces() throws Exception {
        HouseActivity house = openFirstHouse();
        // The counter reads current/total and starts at item 0, so it shows 1 of 3 before the
        // swipe.
        assertEquals("1/3", text(house, R.id.house_photo_index));
        ((ViewPager) house.findViewById(R.id.house_vp)).setCurrentItem(1);
        assertEquals("2/3", text(house, R.id.house_photo_index));

        assertEquals("云创空间·陆家嘴店", text(house, R.id.house_house_title));
        // 125 is the 124-character cut plus the ellipsis, as the next test pins down.
        assertEquals(125, text(house, R.id.house_house_content).length());
        click(house, R.id.house_house_all);
        assertEquals(house.house.getContent(), text(house, R.id.content_content));

        // Slots 1 and 4 are shown and slot 5 reads "+3", matching the 7 facilities the full list
        // reports.
        for (int id : new int[]{R.id.house_infrastructure_1, R.id.house_infrastructure_4}) {
            assertEquals(View.VISIBLE, house.findViewById(id).getVisibility());
        }
        assertEquals("+3", text(house, R.id.house_infrastructure_5));
        click(house, R.id.house_infrastructure_5);
        assertEquals(7, ((ListView) house.findViewById(R.id.infrastructure_list)).getAdapter().getCount());

        click(house, R.id.house_map_img);
        // The map image starts a VIEW intent with a geo URI that begins with latitude,longitude.
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().startsWith("geo:31.2397,121.5055"));

        assertEquals("云创空间", text(house, R.id.house_company_title));
        click(house, R.id.house_landlord_avatar);
        assertEquals(LandlordActivity.class.getName(), nextStarted().getComponent().getClassName());

        View calendar = house.findViewById(R.id.house_calendar);
        // 21 numeric cells are expected, and the offsets 1, 2 and 20 carry different availability
        // labels.
        assertEquals(21, dayCells(calendar, new ArrayList<>()).size());
        assertEquals("无位", label(dayCell(calendar, 1)));
        assertEquals("余9位", label(dayCell(calendar, 2)));
        assertEquals("余10位", label(dayCell(calendar, 20)));

        // While logged out, the same cell leads to LoginActivity; after login() it opens
        // ReserveActivity with that day's Space.
        dayCell(calendar, 3).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        dayCell(calendar, 3).performClick();
        Intent reserve = nextStarted();
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals(useDate(3), (long) ((Space) reserve.getParcelableExtra("space")).getUseDate());
    }

    @Test
    public void textOf125CharactersIsCutWithReadAllAnd124IsShownWhole() {
        HouseActivity seen = openFirstHouse();
        // The JSON round trip gives a separate House, so edits don't touch the house held by the
        // opened page.
        House house = JSON.parseObject(JSON.toJSONString(seen.house), House.class);
        // The 20-character sentence repeated 7 times gives 140 characters, enough for both cuts.
        String text = "这是一段用来检验截断规则的工位介绍文字。".repeat(7);
        for (int length : new int[]{125, 124}) {
            house.setContent(text.substring(0, length));
            HouseActivity page = start(HouseActivity.class, new Intent().putExtra("house", (android.os.Parcelable) house));
            shadowOf(Looper.getMainLooper()).idle();
            String shown = text(page, R.id.house_house_content);
            int readAll = page.findViewById(R.id.house_house_all).getVisibility();
            // The limit is 124: 125 characters become the first 124 plus an ellipsis with read-all
            // visible, while exactly 124 are shown whole and read-all is gone.
            if (length == 125) {
                assertEquals(text.substring(0, 124) + "…", shown);
                assertEquals(View.VISIBLE, readAll);
            } else {
                assertEquals(text.substring(0, 124), shown);
                assertEquals(View.GONE, readAll);
            }
        }
    }

    @Test
    public void houseWithNoFacilitiesHidesEveryFacilitySlot() {
        House house = JSON.parseObject(JSON.toJSONString(openFirstHouse().house), House.class);
        // An empty array is used here, not null.
        house.setInfrastructures(new com.mirenor.byday.dao.Infrastructure[0]);
        HouseActivity page = start(HouseActivity.class, new Intent().putExtra("house", (android.os.Parcelable) house));
        // Both the first slot and the "+n" slot must be gone.
        for (int id : new int[]{R.id.house_infrastructure_1, R.id.house_infrastructure_5}) {
            assertEquals(View.GONE, page.findViewById(id).getVisibility());
        }
    }
}
