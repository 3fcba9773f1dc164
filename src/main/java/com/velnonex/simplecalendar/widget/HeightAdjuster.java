/*
 * Sizes the list to show all items at once: the adapter's item count times the row height, times
 * the screen density. For example, 12 items at density 2.0 give 1200 px.
 */
package com.velnonex.simplecalendar.widget;

class HeightAdjuster
implements Runnable
{
	final SimpleCalendarView view;

	HeightAdjuster(SimpleCalendarView view)
	{
		this.view = view;
	}

	public void run()
	{
		// Each row is 50dp tall.
		android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
		int height = view.adapter.getCount() * 50;
		lp.height = (int)(height * view.getResources().getDisplayMetrics().density);
		view.requestLayout();
	}
}
