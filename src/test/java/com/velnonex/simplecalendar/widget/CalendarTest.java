package com.velnonex.simplecalendar.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import co.R;
import util.DateHelper;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private static final int[] NUMBERS = {R.id.sunday_number, R.id.monday_number, R.id.tuesday_number,
            R.id.wednesday_number, R.id.thursday_number, R.id.friday_number, R.id.saturday_number};

    /** Rows as text: a month name, or the seven days Sunday first with "." for an empty cell. */
    private static List<String> rows(int y, int m, int d, int y2, int m2, int d2) {
        List<String> out = new ArrayList<>();
        for (Object o : CalendarBuilder.buildItems(new GregorianCalendar(y, m, d), new GregorianCalendar(y2, m2, d2))) {
            CalendarItem item = (CalendarItem) o;
            if (item.getViewType() == 0) {
                out.add(CalendarBuilder.monthName(item.getMonth()));
                continue;
            }
            StringBuilder row = new StringBuilder();
            for (Calendar day : item.getDays()) {
                row.append(row.length() == 0 ? "" : " ").append(day == null ? "." : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            }
            out.add(row.toString());
        }
        return out;
    }

    @Test
    public void calendarViewShowsMonthsAndWeeksAndReportsTappedDay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleCalendarView view = new SimpleCalendarView(host, null);
        host.setContentView(view);
        // Wednesday 27 January 2027 up to (not including) Wednesday 3 February.
        view.setDateRange(new GregorianCalendar(2027, 0, 27), new GregorianCalendar(2027, 1, 3));
        List<Calendar> tapped = new ArrayList<>();
        view.setDateSelectedListener(tapped::add);
        view.adjustHeight();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.findViewById(R.id.month_title) != null) {
                shown.add(((TextView) child.findViewById(R.id.month_title)).getText().toString());
                continue;
            }
            StringBuilder row = new StringBuilder();
            for (int id : NUMBERS) {
                String n = ((TextView) child.findViewById(id)).getText().toString();
                row.append(row.length() == 0 ? "" : " ").append(n.isEmpty() ? "." : n);
            }
            shown.add(row.toString());
        }
        assertEquals(Arrays.asList("一月", ". . . 27 28 29 30", "31 . . . . . .", "二月", ". 1 2 . . . ."), shown);

        View lastRow = view.getChildAt(4);
        lastRow.findViewById(R.id.sunday_cell).performClick();
        lastRow.findViewById(R.id.tuesday_cell).performClick();
        assertEquals(Arrays.asList(new GregorianCalendar(2027, 1, 2)), tapped);
    }

    @Test
    public void rowsForRangesStartingOnASundayOrTheFirstAndEndingAfterTheFirst() {
        assertEquals(Arrays.asList("一月", "17 18 19 20 21 22 23"), rows(2027, 0, 17, 2027, 0, 24));
        assertEquals(Arrays.asList("八月", "1 2 . . . . ."), rows(2027, 7, 1, 2027, 7, 3));
        assertEquals(Arrays.asList("二月", ". 1 2 . . . ."), rows(2027, 1, 1, 2027, 1, 3));
        assertEquals(Arrays.asList("七月", ". . . . . 30 31", "八月", "1 . . . . . ."), rows(2027, 6, 30, 2027, 7, 2));
        assertEquals(Arrays.asList("一月", ". . . . . . 30", "31 . . . . . .", "二月", ". 1 . . . . ."),
                rows(2027, 0, 30, 2027, 1, 2));

        // The house calendar: 21 days from today, the last of them in the last row.
        List<Calendar> days = new ArrayList<>();
        for (Object o : CalendarBuilder.buildItems(DateHelper.today(), DateHelper.addDays(DateHelper.today(), 21))) {
            if (((CalendarItem) o).getViewType() == 1) {
                for (Calendar day : ((CalendarItem) o).getDays()) {
                    if (day != null) {
                        days.add(day);
                    }
                }
            }
        }
        assertEquals(21, days.size());
        assertEquals(DateHelper.addDays(DateHelper.today(), 20), days.get(20));
    }

    @Test
    public void printSamplePrintsMonthsAndDaysFrom35To70DaysAhead() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            CalendarBuilder.printSample(new String[0]);
        } finally {
            System.setOut(out);
        }
        StringBuilder expected = new StringBuilder();
        Calendar day = DateHelper.addDays(DateHelper.today(), 35);
        expected.append(CalendarBuilder.monthName(day.get(Calendar.MONTH)));
        for (int i = 35; i < 70; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (i > 35 && day.get(Calendar.DAY_OF_MONTH) == 1) {
                expected.append(' ').append(CalendarBuilder.monthName(day.get(Calendar.MONTH)));
            }
            expected.append(' ').append(day.get(Calendar.DAY_OF_MONTH));
        }
        assertEquals(expected.toString(), printed.toString().trim().replaceAll("\\s+", " "));
    }
}
