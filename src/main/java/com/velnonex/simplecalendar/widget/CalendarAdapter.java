/*
 * Feeds a ListView with the output of CalendarBuilder.buildItems, turning month header items into
 * a title row and week items into a seven-cell row of day numbers and labels. getView reuses
 * recycled rows through holders stored as view tags, keyed by view type, and then calls bindHeader
 * or bindDays to fill them. bindDays sets the numbers and gives each cell its own click listener.
 * It then calls applyDayColors, which colors each number against today's date and, when a
 * DayBinder is set, passes it each non-empty day. The date listener and binder live on the adapter
 * and are read at click or bind time, so they can be set after construction.
 */
package com.velnonex.simplecalendar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import co.R;

public class CalendarAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the per-day click listeners can read it at the moment of a click; while
	 * it is null, day clicks do nothing.
	 */
	DateSelectedListener dateSelectedListener;
	/**
	 * Optional; when null, applyDayColors stops after the default coloring.
	 */
	private DayBinder dayBinder;

	/**
	 * Resolved once from resources here; applyDayColors picks one of the three for each day
	 * number.
	 */
	private int todayColor;
	private int pastColor;
	private int futureColor;

	private Context context;
	/**
	 * Raw list of CalendarItem in the order CalendarBuilder produced; every accessor casts its
	 * elements.
	 */
	private List items;
	/**
	 * Set once at construction, so today, past and future coloring stays relative to that day
	 * until a new adapter is built, which setDateRange does for each range.
	 */
	private Calendar today;

	public CalendarAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;

		Calendar calendar = Calendar.getInstance();
		// The result is today at midnight, so compareTo against the builder's midnight dates is zero
		// only for today's date.
		today = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		todayColor = this.context.getResources().getColor(R.color.calendar_today);
		pastColor = this.context.getResources().getColor(R.color.calendar_past);
		futureColor = this.context.getResources().getColor(R.color.calendar_future);
	}

	public void setDateSelectedListener(DateSelectedListener listener)
	{
		dateSelectedListener = listener;
	}

	public void setDayBinder(DayBinder binder)
	{
		dayBinder = binder;
	}

	/**
	 * Type 0 is a month header and type 1 a week row, as assigned by CalendarBuilder.
	 */
	public int getItemViewType(int position)
	{
		return ((CalendarItem)items.get(position)).getViewType();
	}

	/**
	 * Matches the two types above, so the ListView only hands back a recycled row of the same type
	 * and the holder casts in getView stay valid.
	 */
	public int getViewTypeCount()
	{
		return 2;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Only the holder for this position's type gets set; the other stays null and is never
		// used.
		DayRowHolder dayRow = null;
		MonthHeaderHolder monthRow = null;

		// With no recycled row, inflate the layout for this type and cache its child views in a
		// holder kept as the view's tag, so later binds of this view skip the findViewById
		// lookups.
		if(convertView == null)
		{
			switch(getItemViewType(position))
			{
			default:
				break;

			case 0:
				monthRow = new MonthHeaderHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.calendar_month_header, parent, false);
				monthRow.title = (TextView)convertView.findViewById(R.id.month_title);
				convertView.setTag(monthRow);
				break;

			case 1:
				dayRow = new DayRowHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.calendar_week_row, parent, false);
				dayRow.sundayCell = convertView.findViewById(R.id.sunday_cell);
				dayRow.mondayCell = convertView.findViewById(R.id.monday_cell);
				dayRow.tuesdayCell = convertView.findViewById(R.id.tuesday_cell);
				dayRow.wednesdayCell = convertView.findViewById(R.id.wednesday_cell);
				dayRow.thursdayCell = convertView.findViewById(R.id.thursday_cell);
				dayRow.fridayCell = convertView.findViewById(R.id.friday_cell);
				dayRow.saturdayCell = convertView.findViewById(R.id.saturday_cell);
				dayRow.sundayNumber = (TextView)convertView.findViewById(R.id.sunday_number);
				dayRow.mondayNumber = (TextView)convertView.findViewById(R.id.monday_number);
				dayRow.tuesdayNumber = (TextView)convertView.findViewById(R.id.tuesday_number);
				dayRow.wednesdayNumber = (TextView)convertView.findViewById(R.id.wednesday_number);
				dayRow.thursdayNumber = (TextView)convertView.findViewById(R.id.thursday_number);
				dayRow.fridayNumber = (TextView)convertView.findViewById(R.id.friday_number);
				dayRow.saturdayNumber = (TextView)convertView.findViewById(R.id.saturday_number);
				dayRow.sundayLabel = (TextView)convertView.findViewById(R.id.sunday_label);
				dayRow.mondayLabel = (TextView)convertView.findViewById(R.id.monday_label);
				dayRow.tuesdayLabel = (TextView)convertView.findViewById(R.id.tuesday_label);
				dayRow.wednesdayLabel = (TextView)convertView.findViewById(R.id.wednesday_label);
				dayRow.thursdayLabel = (TextView)convertView.findViewById(R.id.thursday_label);
				dayRow.fridayLabel = (TextView)convertView.findViewById(R.id.friday_label);
				dayRow.saturdayLabel = (TextView)convertView.findViewById(R.id.saturday_label);
				convertView.setTag(dayRow);
				break;
			}
		} else
		{
			// A recycled row already carries the holder built when it was inflated, and the type
			// count guarantees that the holder matches this type.
			switch(getItemViewType(position))
			{
			default:
				break;

			case 0:
				monthRow = (MonthHeaderHolder)convertView.getTag();
				break;

			case 1:
				dayRow = (DayRowHolder)convertView.getTag();
				break;
			}
		}

		// Binding runs for fresh and recycled rows alike, so a reused row is filled with this
		// position's item.
		switch(getItemViewType(position))
		{
		case 0:
			bindHeader(monthRow, position);
			break;

		case 1:
			bindDays(dayRow, position);
			break;
		}
		// Removes any listener from the row as a whole; day clicks go only through the per-cell
		// listeners that bindDays installs.
		if(convertView != null)
			convertView.setOnClickListener(null);

		return convertView;
	}

	/**
	 * The item's zero-based month index becomes the title through CalendarBuilder.monthName.
	 */
	private void bindHeader(MonthHeaderHolder holder, int position)
	{
		CalendarItem item = (CalendarItem)items.get(position);
		holder.title.setText(CalendarBuilder.monthName(item.getMonth()));
	}

	/**
	 * Slots 0 to 6 are Sunday to Saturday, filled by CalendarBuilder at DAY_OF_WEEK minus 1; a
	 * null slot is a day before the range, after it, or in the neighbouring month.
	 */
	private void bindDays(DayRowHolder holder, int position)
	{
		CalendarItem item = (CalendarItem)items.get(position);
		Calendar sunday_calendar = item.getDays()[0];
		Calendar monday_calendar = item.getDays()[1];
		Calendar tuesday_calendar = item.getDays()[2];
		Calendar wednesday_calendar = item.getDays()[3];
		Calendar thursday_calendar = item.getDays()[4];
		Calendar friday_calendar = item.getDays()[5];
		Calendar saturday_calendar = item.getDays()[6];
		// Empty slots (null) show a blank number, so a recycled row never keeps an old day number.
		holder.sundayNumber.setText(sunday_calendar == null ? "" : String.valueOf(sunday_calendar.get(Calendar.DAY_OF_MONTH)));
		holder.mondayNumber.setText(monday_calendar == null ? "" : String.valueOf(monday_calendar.get(Calendar.DAY_OF_MONTH)));
		holder.tuesdayNumber.setText(tuesday_calendar == null ? "" : String.valueOf(tuesday_calendar.get(Calendar.DAY_OF_MONTH)));
		holder.wednesdayNumber.setText(wednesday_calendar == null ? "" : String.valueOf(wednesday_calendar.get(Calendar.DAY_OF_MONTH)));
		holder.thursdayNumber.setText(thursday_calendar == null ? "" : String.valueOf(thursday_calendar.get(Calendar.DAY_OF_MONTH)));
		holder.fridayNumber.setText(friday_calendar == null ? "" : String.valueOf(friday_calendar.get(Calendar.DAY_OF_MONTH)));
		holder.saturdayNumber.setText(saturday_calendar == null ? "" : String.valueOf(saturday_calendar.get(Calendar.DAY_OF_MONTH)));
		// A new listener on every bind ties each cell to this row's item, so a recycled cell never
		// reports a day from the item it showed before; the listener reads its slot only when
		// clicked.
		holder.sundayCell.setOnClickListener(new SundayClickListener(this, item));
		holder.mondayCell.setOnClickListener(new MondayClickListener(this, item));
		holder.tuesdayCell.setOnClickListener(new TuesdayClickListener(this, item));
		holder.wednesdayCell.setOnClickListener(new WednesdayClickListener(this, item));
		holder.thursdayCell.setOnClickListener(new ThursdayClickListener(this, item));
		holder.fridayCell.setOnClickListener(new FridayClickListener(this, item));
		holder.saturdayCell.setOnClickListener(new SaturdayClickListener(this, item));
		// Coloring and the DayBinder run after the numbers are set, so the binder sees the final
		// text and can still change it.
		applyDayColors(holder, position);
	}

	/**
	 * Both today and each slot are at midnight, so today.compareTo(day) returns 0 only for today's
	 * date and a positive value for earlier days. For example, a slot two days before today is
	 * positive and gets the past color. A later day or an empty slot falls through to the else
	 * branch, which uses the future color and clears that day's label.
	 */
	private void applyDayColors(DayRowHolder holder, int position)
	{
		CalendarItem item = (CalendarItem)items.get(position);
		Calendar sunday_calendar = item.getDays()[0];
		Calendar monday_calendar = item.getDays()[1];
		Calendar tuesday_calendar = item.getDays()[2];
		Calendar wednesday_calendar = item.getDays()[3];
		Calendar thursday_calendar = item.getDays()[4];
		Calendar friday_calendar = item.getDays()[5];
		Calendar saturday_calendar = item.getDays()[6];
		// The null check must come first because an empty slot has no date to compare.
		if(sunday_calendar != null && today.compareTo(sunday_calendar) == 0)
			holder.sundayNumber.setTextColor(todayColor);
		else
		if(sunday_calendar != null && today.compareTo(sunday_calendar) > 0)
		{
			holder.sundayNumber.setTextColor(pastColor);
		} else
		{
			holder.sundayNumber.setTextColor(futureColor);
			holder.sundayLabel.setText("");
		}
		if(monday_calendar != null && today.compareTo(monday_calendar) == 0)
			holder.mondayNumber.setTextColor(todayColor);
		else
		if(monday_calendar != null && today.compareTo(monday_calendar) > 0)
		{
			holder.mondayNumber.setTextColor(pastColor);
		} else
		{
			holder.mondayNumber.setTextColor(futureColor);
			holder.mondayLabel.setText("");
		}
		if(tuesday_calendar != null && today.compareTo(tuesday_calendar) == 0)
			holder.tuesdayNumber.setTextColor(todayColor);
		else
		if(tuesday_calendar != null && today.compareTo(tuesday_calendar) > 0)
		{
			holder.tuesdayNumber.setTextColor(pastColor);
		} else
		{
			holder.tuesdayNumber.setTextColor(futureColor);
			holder.tuesdayLabel.setText("");
		}
		if(wednesday_calendar != null && today.compareTo(wednesday_calendar) == 0)
			holder.wednesdayNumber.setTextColor(todayColor);
		else
		if(wednesday_calendar != null && today.compareTo(wednesday_calendar) > 0)
		{
			holder.wednesdayNumber.setTextColor(pastColor);
		} else
		{
			holder.wednesdayNumber.setTextColor(futureColor);
			holder.wednesdayLabel.setText("");
		}
		if(thursday_calendar != null && today.compareTo(thursday_calendar) == 0)
			holder.thursdayNumber.setTextColor(todayColor);
		else
		if(thursday_calendar != null && today.compareTo(thursday_calendar) > 0)
		{
			holder.thursdayNumber.setTextColor(pastColor);
		} else
		{
			holder.thursdayNumber.setTextColor(futureColor);
			holder.thursdayLabel.setText("");
		}
		if(friday_calendar != null && today.compareTo(friday_calendar) == 0)
			holder.fridayNumber.setTextColor(todayColor);
		else
		if(friday_calendar != null && today.compareTo(friday_calendar) > 0)
		{
			holder.fridayNumber.setTextColor(pastColor);
		} else
		{
			holder.fridayNumber.setTextColor(futureColor);
			holder.fridayLabel.setText("");
		}
		if(saturday_calendar != null && today.compareTo(saturday_calendar) == 0)
			holder.saturdayNumber.setTextColor(todayColor);
		else
		if(saturday_calendar != null && today.compareTo(saturday_calendar) > 0)
		{
			holder.saturdayNumber.setTextColor(pastColor);
		} else
		{
			holder.saturdayNumber.setTextColor(futureColor);
			holder.saturdayLabel.setText("");
		}
		// Runs after the default colors so any text, color or label the binder sets wins; empty
		// slots are never passed to it.
		if(dayBinder != null)
		{
			if(sunday_calendar != null)
				dayBinder.bind(holder.sundayNumber, holder.sundayLabel, sunday_calendar);
			if(monday_calendar != null)
				dayBinder.bind(holder.mondayNumber, holder.mondayLabel, monday_calendar);
			if(tuesday_calendar != null)
				dayBinder.bind(holder.tuesdayNumber, holder.tuesdayLabel, tuesday_calendar);
			if(wednesday_calendar != null)
				dayBinder.bind(holder.wednesdayNumber, holder.wednesdayLabel, wednesday_calendar);
			if(thursday_calendar != null)
				dayBinder.bind(holder.thursdayNumber, holder.thursdayLabel, thursday_calendar);
			if(friday_calendar != null)
				dayBinder.bind(holder.fridayNumber, holder.fridayLabel, friday_calendar);
			if(saturday_calendar != null)
				dayBinder.bind(holder.saturdayNumber, holder.saturdayLabel, saturday_calendar);
		}
	}

	/**
	 * Cached views of one week row: for each weekday, a clickable cell, its day-number text and
	 * its label text.
	 */
	private class DayRowHolder
	{

		View sundayCell;
		View mondayCell;
		View tuesdayCell;
		View wednesdayCell;
		View thursdayCell;
		View fridayCell;
		View saturdayCell;
		TextView sundayNumber;
		TextView mondayNumber;
		TextView tuesdayNumber;
		TextView wednesdayNumber;
		TextView thursdayNumber;
		TextView fridayNumber;
		TextView saturdayNumber;
		TextView sundayLabel;
		TextView mondayLabel;
		TextView tuesdayLabel;
		TextView wednesdayLabel;
		TextView thursdayLabel;
		TextView fridayLabel;
		TextView saturdayLabel;
	}

	/**
	 * Cached title view of a month header row.
	 */
	private class MonthHeaderHolder
	{

		TextView title;
	}
}
