/*
 * Holds one list entry: view type 0 with a month index for a header, or type 1 with a seven-slot
 * days array for a week row. Fields the type does not use are 0 or null.
 */
package com.velnonex.simplecalendar.widget;

import java.util.Calendar;

public class CalendarItem
{
	private Calendar days[];
	private int viewType;
	private int month;

	public CalendarItem(int type, int month, Calendar days[])
	{
		viewType = type;
		this.month = month;
		this.days = days;
	}

	public int getViewType()
	{
		return viewType;
	}

	public void setViewType(int viewType)
	{
		this.viewType = viewType;
	}

	public int getMonth()
	{
		return month;
	}

	public void setMonth(int month)
	{
		this.month = month;
	}

	public Calendar[] getDays()
	{
		return days;
	}

	public void setDays(Calendar days[])
	{
		this.days = days;
	}
}
