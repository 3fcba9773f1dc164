/*
 * Closes the date screen when the close view is tapped, returning to the screen that started it.
 */
package com.mirenor.byday.activity;

import android.view.View;

class DateCloseClickListener implements View.OnClickListener {

    final DateActivity activity;

    DateCloseClickListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
