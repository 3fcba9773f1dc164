/*
 * Leaves the guide for the main screen. Calling finish after starting MainActivity removes the
 * guide from the back stack, so back does not return to it.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class GuideEnterClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideEnterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
