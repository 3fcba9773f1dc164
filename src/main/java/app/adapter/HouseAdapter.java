/*
 * Supplies house rows to an Android list view, binding each House to a recycled item_house row
 * through a view holder kept in the row's tag. setHouses replaces the contents of the caller's
 * list and appendHouses adds to them; both notify the view. Each bound row has three tap targets:
 * the picture and the content area both open HouseActivity for the house, and the company avatar
 * opens LandlordActivity for that house's company.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Attachment;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.widget.BaseTextViewBold;
import com.mirenor.byday.widget.SquareImageView;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

import util.AppUtils;

import java.util.List;

public class HouseAdapter extends BaseAdapter {

    /**
     * The caller's own list, not a copy; every element is cast to House.
     */
    List houses;

    public HouseAdapter(List houseList) {
        houses = houseList;
    }

    /**
     * A null houseList empties the list and still notifies the view, so the rows disappear.
     */
    public void setHouses(List houseList) {
        houses.clear();
        if (houseList != null) {
            houses.addAll(houseList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null houseList is ignored and no notification is sent; otherwise the new houses are added
     * after the existing ones, so positions already shown do not move.
     */
    public void appendHouses(List houseList) {
        if (houseList != null) {
            houses.addAll(houseList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return houses.size();
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The house's own id is the row id.
        return ((House) houses.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseViewHolder holder;
        // A null convertView means a new row is inflated and its child views are looked up once
        // into the holder; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new HouseViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_house, parent, false);
            holder.image = (SquareImageView) convertView.findViewById(R.id.house_img);
            holder.price = (TextView) convertView.findViewById(R.id.house_price);
            holder.heart = (BaseImageView) convertView.findViewById(R.id.house_heart);
            holder.content = convertView.findViewById(R.id.house_content);
            holder.title = (BaseTextViewBold) convertView.findViewById(R.id.house_title);
            holder.address = (BaseTextView) convertView.findViewById(R.id.house_address);
            holder.avatar = (ImageView) convertView.findViewById(R.id.house_avatar);
            convertView.setTag(holder);
        } else {
            holder = (HouseViewHolder) convertView.getTag();
        }
        House house = (House) houses.get(position);
        Company company = house.getCompany();
        Attachment pics[] = house.getPics();
        // Only the first picture is loaded; with no pictures the image is cleared, so a recycled
        // view does not keep the previous row's image.
        if (pics != null && pics.length > 0) {
            ImageViewLoader.loadImage(pics[0].getMediumFileUrl(),
                    holder.image);
        } else {
            ImageViewLoader.clearImage(holder.image);
        }
        holder.price.setText(AppUtils.formatPrice(house.getPrice()));
        holder.address.setText(house.getAddress());
        // The heart is hidden only when canUseCoupon is 0; any other value shows it.
        holder.heart.setVisibility(house.getCanUseCoupon() == 0 ? View.GONE : View.VISIBLE);
        // The title is always set; with no company the avatar is cleared, so a recycled row keeps
        // neither the previous row's title nor its avatar.
        holder.title.setText(house.getName());
        if (company != null) {
            ImageViewLoader.loadImage(
                    company.getAvatarThumbUrl(), holder.avatar);
        } else {
            ImageViewLoader.clearImage(holder.avatar);
        }
        // New listeners are bound on every call so that a recycled row opens the house it now
        // shows. Clearing the row's own listener leaves taps to the three child views.
        holder.image.setOnClickListener(new HouseClickListener(this, parent, house));
        holder.content.setOnClickListener(new HouseItemClickListener(this, parent, house));
        holder.avatar.setOnClickListener(new LandlordClickListener(this, parent, house));
        convertView.setOnClickListener(null);
        return convertView;
    }

    /**
     * Holds the row's child views so that a recycled row skips the findViewById lookups.
     */
    private class HouseViewHolder {
        SquareImageView image;

        TextView price;

        BaseImageView heart;

        View content;

        BaseTextViewBold title;

        BaseTextView address;

        ImageView avatar;
    }

}
