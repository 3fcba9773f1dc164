/*
 * Handles a day tap on the house screen's calendar by opening the reservation screen with the
 * house's date range, its space list, the tapped space and the date.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.dao.Space;
import com.velnonex.simplecalendar.widget.DateSelectedListener;

import java.util.Calendar;

class HouseCalendarSelectListener implements DateSelectedListener {

	final HouseActivity activity;

	HouseCalendarSelectListener(HouseActivity act) {
		this.activity = act;
	}

	@Override
	public void onDateSelected(Calendar date) {
		// Login is checked before the date, so a guest who taps any day, even a past or empty one,
		// goes to login.
		if(!MApplication.isLogin()){
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			Space space = activity.dayStates.get(date);
			// The cutoff is yesterday, so a tap on yesterday itself gets through when it has a
			// space; yesterday is also sent as the today extra.
			if (date.before(activity.yesterday) || space == null) {
				return;
			} else {
				Intent intent = new Intent(activity, ReserveActivity.class);
				intent.putExtra("start_date", activity.startDate);
				intent.putExtra("end_date", activity.endDate);
				intent.putExtra("today",activity.yesterday);
				intent.putParcelableArrayListExtra("spaces", activity.spaces);
				intent.putExtra("space", (Parcelable) space);
				intent.putExtra("date",date);
				activity.startActivity(intent);
			}
		}

	}

}
