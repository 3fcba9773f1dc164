/*
 * Click handler that closes PayActivity with a plain finish and sets no result code.
 */
package com.mirenor.byday.activity;

import android.view.View;

class PayFinishClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayFinishClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
