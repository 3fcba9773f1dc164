/*
 * Dialog button handler that starts MainActivity from the owning PayOrderCallback's activity. It
 * does not close the order or finish the pay screen.
 */
package com.mirenor.byday.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PayMainClickListener implements DialogInterface.OnClickListener {

    final PayOrderCallback owner;

    PayMainClickListener(PayOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(intent);
    }
}
