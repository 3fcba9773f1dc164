/*
 * Hook that restyles a non-empty day's number and label after the default coloring.
 */
package com.velnonex.simplecalendar.widget;

import android.widget.TextView;

import java.util.Calendar;

public interface DayBinder
{
	void bind(TextView numberView, TextView labelView, Calendar calendar);
}
