/*
 * On click, starts DateActivity with the house, its spaces, the start and end dates and the
 * yesterday calendar as extras; when the activity has no company it shows a no-company toast
 * instead.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.ToastUtil;

class OpenDateClickListener  implements View.OnClickListener
{
    final HouseActivity activity;

    OpenDateClickListener(HouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if(activity.company == null)
        {
            ToastUtil.showToast(activity.getString(R.string.no_company));
        }
        else {
            Intent it = new Intent(activity, DateActivity.class);
            it.putExtra("house", (Parcelable) activity.house);
            it.putParcelableArrayListExtra("spaces", activity.spaces);
            it.putExtra("start_date", activity.startDate);
            it.putExtra("end_date", activity.endDate);
            // The value sent under the "today" key is activity.yesterday, the same calendar that
            // CalendarDayRenderer uses as its cutoff day.
            it.putExtra("today", activity.yesterday);
            activity.startActivity(it);
        }
    }
}
