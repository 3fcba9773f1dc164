/*
 * Checks the date picker reached from a house: per-day free-place labels, a login gate before
 * booking, and returning a newly picked day to an open booking screen. It also checks that days
 * and spaces still match when the default time zone is east or west of UTC. Calendar cells and
 * expected use dates come from the helpers in HouseTest, and the picker is given a short idle
 * after opening so its calendar is laid out.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Space;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.TimeZone;

import app.config.ApiPaths;
import backend.BackendServer;

public class DateTest extends AppTestBase {

    /**
     * After following the submit button to the picker, it idles 100 ms so the calendar's cells
     * exist before tests look them up.
     */
    private static DateActivity openDates(HouseActivity house) {
        click(house, R.id.house_submit);
        DateActivity dates = follow(DateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dates;
    }

    @Test
    public void dayWithPlacesOpensBookingOrReturnsToIt() throws Exception {
        DateActivity dates = openDates(HouseTest.openFirstHouse());
        View calendar = dates.findViewById(R.id.date_calendar);
        assertEquals("营业时间：09:00 - 21:00", ((TextView) dates.findViewById(R.id.date_open_time)).getText().toString());
        assertEquals("余9位", HouseTest.label(HouseTest.dayCell(calendar, 2)));
        assertEquals("余7位", HouseTest.label(HouseTest.dayCell(calendar, 4)));

        HouseTest.dayCell(calendar, 3).performClick();
        // Without a logged-in user, a day tap starts the login screen instead of booking.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        HouseTest.dayCell(calendar, 3).performClick();
        ReserveActivity reserve = follow(ReserveActivity.class);
        assertEquals(LocalDate.now().plusDays(3).toString(), ((TextView) reserve.findViewById(R.id.reserve_date)).getText().toString());

        click(reserve, R.id.reserve_date_container);
        // The booking screen asks for a new date with a for-result start; the picker is built from
        // that same intent so its result can be routed back.
        ShadowActivity.IntentForResult asked = shadowOf(reserve).getNextStartedActivityForResult();
        DateActivity back = start(DateActivity.class, asked.intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HouseTest.dayCell(back.findViewById(R.id.date_calendar), 5).performClick();
        assertTrue(back.isFinishing());
        // The picker finishes with the picked day's space, whose useDate must equal day 5's.
        assertEquals(HouseTest.useDate(5), (long) ((Space) shadowOf(back).getResultIntent().getParcelableExtra("space")).getUseDate());
        shadowOf(reserve).receiveResult(asked.intent, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
        assertEquals(LocalDate.now().plusDays(5).toString(), ((TextView) reserve.findViewById(R.id.reserve_date)).getText().toString());
    }

    @Test
    public void placesMatchTheirCalendarDayAwayFromUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            // One zone east and one west of UTC, so a day-boundary slip in either direction would
            // show as a wrong cell.
            for (String id : new String[]{"Asia/Shanghai", "America/Bogota"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                // A fresh backend per zone, so its data is created under that zone; its new port
                // becomes the base URL.
                backend.stop();
                backend = new BackendServer();
                ApiPaths.baseUrl = backend.start(0);
                login();
                HouseActivity house = HouseTest.openFirstHouse();
                // The zone id is the assertion message, so a failure names the zone.
                assertEquals(id, "余7位", HouseTest.label(HouseTest.dayCell(house.findViewById(R.id.house_calendar), 4)));
                DateActivity dates = openDates(house);
                View cell = HouseTest.dayCell(dates.findViewById(R.id.date_calendar), 4);
                assertEquals(id, "余7位", HouseTest.label(cell));
                cell.performClick();
                assertEquals(id, HouseTest.useDate(4), (long) ((Space) nextStarted().getParcelableExtra("space")).getUseDate());
            }
        } finally {
            // The default zone is restored even on failure, keeping other tests in the process
            // unaffected.
            TimeZone.setDefault(zone);
        }
    }
}
