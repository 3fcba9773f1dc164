/*
 * Turns a date range into the flat item list the adapter shows: a header for each month reached
 * and week rows of seven Sunday-to-Saturday slots. A row is closed on every Sunday and on every
 * 1st, so no row mixes two months. monthName supplies the header text for a month index, and
 * printSample prints the same list as plain text.
 */
package com.velnonex.simplecalendar.widget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarBuilder
{

	public CalendarBuilder()
	{
	}

	// Builds month header items (type 0) and week rows (type 1, indexed Sunday..Saturday).
	public static List buildItems(Calendar start, Calendar end)
	{
		// Copies only start's date, at midnight, so start itself is left untouched and comparisons
		// with the day dates ignore time of day.
		Calendar next = new GregorianCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
		List items = new ArrayList();
		Calendar week[] = new Calendar[7];
		int day = next.get(Calendar.DAY_OF_MONTH);
		boolean startOnSunday = false;
		// The range's first month gets its header up front; later months get theirs on reaching
		// the 1st. The first day never closes a row: nothing is in it yet.
		items.add(new CalendarItem(0, next.get(Calendar.MONTH), null));
		if(next.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || day == 1)
			startOnSunday = true;
		// The range excludes end. For example, a start on Wednesday the 10th with end on Sunday
		// the 21st yields the row 10 to 13 in slots 3 to 6, closed on reaching Sunday the 14th,
		// then the row 14 to 20, closed when next reaches end. If start is not before end, only
		// the first header is returned.
		while(next.compareTo(end) < 0)
		{
			day = next.get(Calendar.DAY_OF_MONTH);
			int dayOfWeek = next.get(Calendar.DAY_OF_WEEK);
			if(!startOnSunday && (dayOfWeek == Calendar.SUNDAY || day == 1))
			{
				items.add(new CalendarItem(1, 0, week));
				if(day == 1)
					items.add(new CalendarItem(0, next.get(Calendar.MONTH), null));
				week = new Calendar[7];
			}
			if(startOnSunday)
				startOnSunday = false;
			week[dayOfWeek - 1] = new GregorianCalendar(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
			next.add(Calendar.DAY_OF_MONTH, 1);
			// The last row is added only when next lands exactly on end, which happens after the
			// day before end when end is at midnight.
			if(next.compareTo(end) == 0)
				items.add(new CalendarItem(1, 0, week));
		}

		return items;
	}

	/**
	 * Takes a zero-based month as in Calendar.MONTH; any value outside 0 to 11 gives an empty
	 * string.
	 */
	public static String monthName(int month)
	{
		String label = "";
		switch(month)
		{
		default:
			break;

		case 0:
			label = "\u4E00\u6708";
			break;

		case 1:
			label = "\u4e8c\u6708";
			break;

		case 2:
			label = "\u4e09\u6708";
			break;

		case 3:
			label = "\u56db\u6708";
			break;

		case 4:
			label = "\u4e94\u6708";
			break;

		case 5:
			label = "\u516d\u6708";
			break;

		case 6:
			label = "\u4e03\u6708";
			break;

		case 7:
			label = "\u516b\u6708";
			break;

		case 8:
			label = "\u4e5d\u6708";
			break;

		case 9:
			label = "\u5341\u6708";
			break;

		case 10:
			label = "\u5341\u4e00\u6708";
			break;

		case 11:
			label = "\u5341\u4e8c\u6708";
			break;
		}
		return label;
	}

	/**
	 * Prints the items for 35 to 70 days ahead of today, each item on a new line: headers as their
	 * label, and week rows as day numbers with two spaces per empty slot.
	 */
	public static void printSample(String args[])
	{
		Calendar cal = Calendar.getInstance();
		Calendar dateRowStart = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		dateRowStart.add(Calendar.DAY_OF_MONTH, 35);
		Calendar dateRowEnd = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		dateRowEnd.add(Calendar.DAY_OF_MONTH, 70);
		for(Object entry : buildItems(dateRowStart, dateRowEnd))
		{
			CalendarItem item = (CalendarItem)entry;
			System.out.println();
			if(item.getViewType() == 0)
				System.out.print(monthName(item.getMonth()));
			if(item.getViewType() != 1)
				continue;
			for(Calendar day : item.getDays())
			{
				if(day == null)
					System.out.print("  ");
				else
					System.out.print(day.get(Calendar.DAY_OF_MONTH) + " ");
			}

		}

	}
}
