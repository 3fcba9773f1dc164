/*
 * Supplies order rows to an Android list view, binding each Order to a recycled item_order row
 * through a view holder kept in the row's tag. The constructor builds the date format and
 * status-label map once, and every getView call reads both. setOrders replaces the contents of the
 * caller's list and appendOrders adds to them, and both notify the view. Tapping a row opens
 * OrderActivity through an OrderClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Order;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

import util.AppUtils;
import util.StatusMapBuilder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends BaseAdapter {

    private List orders;

    /**
     * Shared by every getView call; turns the space's use date into yyyy-MM-dd text.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Built once from the order_status_list string array by StatusMapBuilder, with 0 as its first
     * argument; getView looks up each order's integer status here to get the status text.
     */
    private HashMap<Integer, String> statusLabels;

    public OrderAdapter(List orders) {
        this.orders = orders;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        statusLabels = StatusMapBuilder.of(0,
                AppUtils.getStringArray(R.array.order_status_list)).build();
    }

    /**
     * The adapter's list is cleared before the copy, so the argument must be a different list and
     * must not be null.
     */
    public void setOrders(List orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * New orders go after the existing ones, so rows already shown keep their positions.
     */
    public void appendOrders(List orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The order's own id is the row id.
        return ((Order) orders.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_order, parent, false);
            holder.photo = (BaseImageView) convertView.findViewById(R.id.order_photo);
            holder.date = (TextView) convertView.findViewById(R.id.order_date);
            holder.name = (TextView) convertView.findViewById(R.id.order_name);
            holder.price = (TextView) convertView.findViewById(R.id.order_price);
            holder.num = (TextView) convertView.findViewById(R.id.order_num);
            holder.status = (TextView) convertView.findViewById(R.id.order_status);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        Order order = (Order) orders.get(position);
        // An order with no space shows a default image and the deleted text for both date and
        // name. An order with a space reads its house's first picture, which must exist.
        if (order.getSpace() != null) {
            ImageViewLoader.loadImage(
                    order.getSpace().getHouse().getPics()[0].getMediumFileUrl(),
                    holder.photo);
            // Use date is in seconds; multiplying by 1000L gives long milliseconds for the
            // formatter, so 86,400 becomes 86,400,000 ms.
            holder.date.setText(dateFormat.format(order.getSpace().getUseDate() * 1000L));
            holder.name.setText(order.getSpace().getHouse().getName());
        } else {
            holder.photo.setImageResource(R.drawable.ic_default_img);
            holder.date.setText(R.string.deleted);
            holder.name.setText(R.string.deleted);
        }
        holder.price.setText(String.format(parent.getContext().getString(R.string.price_person_day),
                AppUtils.formatPrice(order.getPrice())));
        holder.num.setText(String
                .format(parent.getContext().getString(R.string.man_count),
                        order.getManCount()));
        holder.status.setText(statusLabels.get(order.getStatus()));
        // The status text color depends on the status: 1 is blue, 4 is black, and any other value,
        // such as 0 or 2, is gray.
        if (order.getStatus() == 1) {
            holder.status.setTextColor(AppUtils.getColor(R.color.cl_blue));
        } else if (order.getStatus() == 4) {
            holder.status.setTextColor(AppUtils.getColor(R.color.cl_black));
        } else {
            holder.status.setTextColor(AppUtils.getColor(R.color.cl_gray4));
        }
        // Bound on every call so that a recycled row opens the order it now shows.
        convertView.setOnClickListener(new OrderClickListener(this, parent, order));
        return convertView;
    }

    private class OrderViewHolder {
        BaseImageView photo;

        TextView date;

        TextView name;

        TextView price;

        TextView status;

        TextView num;
    }
}
