/*
 * Shows a date-picking calendar for a house, built from intent extras: the house, its spaces, a
 * mode string, and the start, end and today dates. The calendar is limited to the start–end range.
 * Day drawing goes to DateCalendarDecorator and date selection to DateSelectListener, each given
 * this activity, and dayStatus starts out empty.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.dao.Space;
import com.velnonex.simplecalendar.widget.SimpleCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DateActivity extends BaseActivity {

    String mode;

    private House house;
    ArrayList spaces;

    Calendar startDate;
    Calendar endDate;
    Calendar today;

    HashMap<Calendar, Space> dayStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        initExtras();
        initViews();
    }

    /**
     * initViews reads house directly, so this must run first.
     */
    private void initExtras() {
        mode = getIntent().getStringExtra("mode");
        house = getIntent().getParcelableExtra("house");
        spaces = getIntent().getParcelableArrayListExtra("spaces");
        startDate = (Calendar) getIntent().getSerializableExtra("start_date");
        endDate = (Calendar) getIntent().getSerializableExtra("end_date");
        today = (Calendar) getIntent().getSerializableExtra("today");
        dayStatus = new HashMap();
    }

    private void initViews() {
        TextView openTimeView = (TextView) findViewById(R.id.date_open_time);
        // A missing start or end time hides the opening-hours line; both must be non-empty for it
        // to show.
        if (TextUtils.isEmpty(house.getBusinessStartTime()) || TextUtils.isEmpty(house.getBusinessEndTime())) {
            openTimeView.setVisibility(View.GONE);
        }
        openTimeView.setText(String.format(getString(R.string.open_time), house.getBusinessStartTime(), house.getBusinessEndTime()));
        SimpleCalendarView calendarView = (SimpleCalendarView) findViewById(R.id.date_calendar);
        calendarView.setDateRange(startDate, endDate);
        calendarView.adjustHeight();
        // Day binding and selection go to separate helpers, each handed this activity so they can
        // reach its fields.
        calendarView.setDayBinder(new DateCalendarDecorator(this));
        calendarView.setDateSelectedListener(new DateSelectListener(this));
        findViewById(R.id.date_close).setOnClickListener(new DateCloseClickListener(this));
    }

}
