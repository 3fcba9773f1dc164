/*
 * Callback that receives the day whose cell was clicked in a week row.
 */
package com.velnonex.simplecalendar.widget;

import java.util.Calendar;

public interface DateSelectedListener
{
	void onDateSelected(Calendar calendar);
}
