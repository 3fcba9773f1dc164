/*
 * Runs the pay screen's once-a-second countdown. Each tick rewrites the remaining-time label. When
 * the count reaches zero, it shows a non-cancelable expiry dialog whose two buttons are handled by
 * the dismiss and home listeners.
 */
package com.mirenor.byday.activity;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.ChoiceDialog;

class PayCountdownTask implements Runnable {

    final PayActivity activity;

    PayCountdownTask(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // expireTimeDelta counts seconds; multiplying by 1000 gives the milliseconds that
        // timeFormat expects, so 90 becomes 90000.
        activity.countdownText.setText(String.format(activity.getString(R.string.pay_time_remaining),
                activity.timeFormat.format(activity.expireTimeDelta * 1000)));
        if (activity.expireTimeDelta != 0) {
            activity.getHandler().postDelayed(this, 1000L);
        } else {
            // Payment time is up: let the user go back or return to the main screen
            final ChoiceDialog dialog = new ChoiceDialog(activity);
            dialog.setPromptText(activity.getString(R.string.order_past));
            dialog.setYesText(activity.getString(R.string.back));
            dialog.setNoText(activity.getString(R.string.find_house));
            dialog.setYesListener(new PayExpiredDismissListener(this, dialog));
            dialog.setNoListener(new PayExpiredHomeListener(this, dialog));
            dialog.setCancelable(false);
            dialog.show();
        }
        // The decrement runs on every tick, including the one that showed the dialog. From 0 it
        // drops to -1, and since that tick posted no repeat, the countdown stops.
        activity.expireTimeDelta--;
    }
}
