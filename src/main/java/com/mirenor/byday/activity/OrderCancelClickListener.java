/*
 * Asks in a yes/no ChoiceDialog whether to cancel the order. The yes listener cancels it and the
 * no listener only closes the dialog.
 */
package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.ChoiceDialog;

class OrderCancelClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderCancelClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChoiceDialog dialog = new ChoiceDialog(activity);

        dialog.setPromptText(activity.getString(R.string.ask_cancel_order));
        // Both listeners get this listener and the dialog, so they can reach the activity through
        // owner and close this same dialog.
        dialog.setYesListener(new OrderCancelConfirmListener(this, dialog));
        dialog.setNoListener(new OrderCancelDismissListener(this, dialog));

        dialog.show();
    }

}
