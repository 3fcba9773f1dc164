/*
 * A ListView that shows the calendar: setDateRange builds the items and installs a fresh
 * CalendarAdapter, and the listener and binder setters forward to the current adapter. Call those
 * setters after setDateRange, because each new range replaces the adapter and drops its earlier
 * settings. adjustHeight then posts a resize that fits the list to all its rows.
 */
package com.velnonex.simplecalendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.Calendar;
import java.util.List;

public class SimpleCalendarView extends ListView
{
	CalendarAdapter adapter;

	public SimpleCalendarView(Context context)
	{
		super(context);
	}

	public SimpleCalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setDividerHeight(0);
	}

	public void setDateSelectedListener(DateSelectedListener listener)
	{
		if(adapter != null)
			adapter.setDateSelectedListener(listener);
	}

	public void setDayBinder(DayBinder binder)
	{
		adapter.setDayBinder(binder);
		adapter.notifyDataSetChanged();
	}

	public void setDateRange(Calendar start, Calendar end)
	{
		List list = CalendarBuilder.buildItems(start, end);
		adapter = new CalendarAdapter(getContext(), list);
		setAdapter(adapter);
	}

	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}

	public void adjustHeight()
	{
		post(new HeightAdjuster(this));
	}
}
