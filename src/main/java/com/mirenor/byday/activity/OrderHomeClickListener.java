/*
 * Click handler that starts MainActivity from OrderActivity with a plain intent and no extras. It
 * does not finish the order screen.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class OrderHomeClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderHomeClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

}
