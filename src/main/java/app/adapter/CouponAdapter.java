/*
 * Supplies coupon rows to an Android list view, binding each Coupon in the list to a recycled
 * item_coupon row through a view holder kept in the row's tag. The constructor builds the
 * status-label map and the date format once, and every getView call reads both. setCoupons refills
 * the list passed to the constructor in place and then notifies the view. When the adapter is
 * built clickable, each row gets a CouponClickListener that hands the tapped coupon back to the
 * activity that opened the list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Coupon;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

import util.AppUtils;
import util.StatusMapBuilder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseAdapter {

    /**
     * Built once from the coupon_status_list string array by StatusMapBuilder, with 0 as its first
     * argument; getView looks up each coupon's integer status here to get the status text.
     */
    private HashMap<Integer, String> statusLabels;

    /**
     * The caller's own list, not a copy, so setCoupons changes the caller's list too; every
     * element is cast to Coupon, so the list must hold only Coupon objects.
     */
    private List coupons;

    /**
     * Shared by every getView call, so rows are formatted one at a time on the calling thread.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Fixed at construction; when true every bound row opens a CouponClickListener, otherwise each
     * row's listener is cleared.
     */
    private boolean clickable;

    public CouponAdapter(List coupons, boolean clickable) {
        this.coupons = coupons;
        statusLabels = StatusMapBuilder.of(0,
                AppUtils.getStringArray(R.array.coupon_status_list)).build();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        this.clickable = clickable;
    }

    /**
     * The adapter's list is cleared before the copy, so couponList must be a different list;
     * passing the adapter's own list would leave it empty.
     */
    public void setCoupons(List couponList) {
        coupons.clear();
        coupons.addAll(couponList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The coupon's own id is the row id, so it stays with the same coupon when the list order
        // changes.
        return ((Coupon) coupons.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // A null convertView means there is no recycled row: a new one is inflated and its child
        // views are looked up once and stored in the holder; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new CouponViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing false for attachToRoot uses the parent only for layout parameters; the list
            // view adds the returned row itself.
            convertView = inflater.inflate(R.layout.item_coupon, parent, false);
            holder.avatar = (BaseImageView) convertView.findViewById(R.id.coupon_avatar);
            holder.name = (BaseTextView) convertView.findViewById(R.id.coupon_name);
            holder.date = (BaseTextView) convertView.findViewById(R.id.coupon_date);
            holder.price = (TextView) convertView.findViewById(R.id.coupon_price);
            holder.status = (BaseTextView) convertView.findViewById(R.id.coupon_status);
            holder.pastMark = (BaseImageView) convertView.findViewById(R.id.coupon_past);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        Coupon coupon = (Coupon) coupons.get(position);
        User user = coupon.getFromUser();
        // With no sending user the avatar and name are cleared, so a recycled row does not keep
        // the previous row's avatar and name.
        if (user != null) {
            ImageViewLoader.loadImage(user.getAvatarThumbUrl(),
                    holder.avatar);
            holder.name.setText(String.format(
                    parent.getContext().getString(R.string.who_send),
                    user.getUserName()));
        } else {
            ImageViewLoader.clearImage(holder.avatar);
            holder.name.setText("");
        }
        // Only status 1 shows the expiry date; any other status shows the unknown text. Expire
        // time is in seconds, and multiplying by the long literal 1000L gives long milliseconds
        // with no int overflow: 86,400 seconds becomes 86,400,000 ms, formatted as 1970-01-02 in a
        // time zone at or ahead of UTC.
        holder.date.setText(String.format(parent.getContext().getString(
                        R.string.valid_until),
                        (coupon.getStatus() != 1) ? parent.getContext()
                                .getString(R.string.unknown) : dateFormat
                                .format(coupon.getExpireTime() * 1000L)));
        holder.price.setText(AppUtils.formatPrice(coupon.getPrice()));
        holder.status.setText(statusLabels.get(coupon.getStatus()));
        // The past mark is hidden for status 1 and shown for every other status.
        if (coupon.getStatus() == 1) {
            holder.pastMark.setVisibility(View.GONE);
        } else {
            holder.pastMark.setVisibility(View.VISIBLE);
            holder.pastMark.setOnClickListener(null);
        }
        // The listener is set or cleared on every bind because a recycled row would otherwise keep
        // the listener of the coupon it showed before.
        if (clickable) {
            convertView.setOnClickListener(new CouponClickListener(this,
                    parent, coupon));
        } else {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so that a recycled row skips the findViewById lookups.
     */
    private class CouponViewHolder {
        BaseImageView avatar;

        BaseTextView name;

        BaseTextView date;

        TextView price;

        BaseTextView status;
        
        BaseImageView pastMark;
    }
}
