/*
 * Starts PayActivity for the current order with mode "back" and waits for its result under request
 * code 4081.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;

class OrderPayClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderPayClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PayActivity.class);
        // Order must fit one of putExtra's overloads, such as Parcelable or Serializable, for this
        // line to compile.
        intent.putExtra("order", activity.order);
        intent.putExtra("mode", "back");
        activity.startActivityForResult(intent, 4081);
    }

}
