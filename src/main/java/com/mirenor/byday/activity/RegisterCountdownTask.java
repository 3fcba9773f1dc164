/*
 * Ticks the resend countdown on the verification-code button once a second, then restores the
 * button when the activity's countdown field runs out.
 */
package com.mirenor.byday.activity;

import com.mirenor.byday.R;

class RegisterCountdownTask implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.identifierButton.setTextColor(activity.getResources().getColor(R.color.cl_black));
        // The value is shown before it is decremented, so a countdown starting at 60 makes the
        // button read 60 down to 1 before it resets.
        activity.identifierButton.setText(String.valueOf(activity.countdown));
        activity.countdown--;
        // A second countdown on the same field also stops here.
        if (activity.countdown <= 0) {
            // The button returns to blue, enabled, with its original label, ready for another code
            // request.
            activity.identifierButton.setTextColor(activity.getResources().getColor(R.color.cl_blue));
            activity.identifierButton.setEnabled(true);
            activity.identifierButton.setText(R.string.get_identifier);
        } else {
            activity.getHandler().postDelayed(this, 1000);
        }
    }
}
