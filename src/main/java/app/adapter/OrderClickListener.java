/*
 * Opens OrderActivity for one order when an OrderAdapter row is tapped, passing the order in the
 * "order" extra. The parent's context must be a BaseActivity, or the cast throws
 * ClassCastException before the activity starts.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.activity.BaseActivity;
import com.mirenor.byday.activity.OrderActivity;
import com.mirenor.byday.dao.Order;

class OrderClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    final ViewGroup parent;

    final Order order;

    OrderClickListener(OrderAdapter adapter, ViewGroup parent, Order order) {
        this.adapter = adapter;
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = (BaseActivity) (parent.getContext());
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }
}
