/*
 * Runs one tick of the identifier button countdown on PasswordResetActivity. It shows the current
 * count, lowers it, and reposts itself on the activity's handler every second until the count
 * reaches zero.
 */
package com.mirenor.byday.activity;

import com.mirenor.byday.R;

class CountdownRunnable implements Runnable {

    final PasswordResetActivity activity;

    CountdownRunnable(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.identifierButton.setText(String.valueOf(activity.countdown));
        // Decremented after display; a second countdown on the same field also stops.
        activity.countdown--;

        // Starting from 3, the button shows 3, then 2 a second later, then 1. On that tick the
        // count falls to 0, and the same run re-enables the button and restores get_identifier.
        if (activity.countdown <= 0) {
            activity.identifierButton.setEnabled(true);
            activity.identifierButton.setText(R.string.get_identifier);
        } else {
            activity.getHandler().postDelayed(this, 1000);
        }
    }
}
