/*
 * Reports a click on a week row's Saturday cell: slot 6 of the bound item goes to the adapter's
 * current date listener, unless the slot or the listener is null.
 */
package com.velnonex.simplecalendar.widget;

import android.view.View;

import java.util.Calendar;

class SaturdayClickListener
implements android.view.View.OnClickListener
{
	final CalendarAdapter adapter;
	final CalendarItem item;

	SaturdayClickListener(CalendarAdapter adapter, CalendarItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v)
	{
		Calendar calendar = item.getDays()[6];
		if(calendar != null && adapter.dateSelectedListener != null)
			adapter.dateSelectedListener.onDateSelected(calendar);
	}
}
