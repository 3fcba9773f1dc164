/*
 * Supplies the houses of one landlord to an Android list view, binding each House to a recycled
 * item_landlord row that shows its first picture's thumbnail, its name and a per-person, per-day
 * price. setHouses replaces the caller's list contents in place and notifies the view. Tapping a
 * row opens HouseActivity through a LandlordHouseClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.House;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.widget.BaseTextViewBold;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

import util.AppUtils;

import java.util.List;

public class LandlordHouseAdapter extends BaseAdapter {

    /**
     * The caller's own list; every element is cast to House.
     */
    private List houses;

    public LandlordHouseAdapter(List houses) {
        this.houses = houses;
    }

    /**
     * The adapter's list is cleared before the copy, so the argument must be a different list and
     * must not be null.
     */
    public void setHouses(List houses) {
        this.houses.clear();
        this.houses.addAll(houses);
        notifyDataSetChanged();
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
        return ((House) houses.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LandlordHouseViewHolder holder;
        // A null convertView means a new row is inflated and its views are looked up once into the
        // holder; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new LandlordHouseViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent
                    .getContext());
            convertView = inflater.inflate(R.layout.item_landlord, parent,
                    false);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.landlord_house_img);
            holder.title = (BaseTextViewBold) convertView
                    .findViewById(R.id.landlord_house_title);
            holder.price = (BaseTextView) convertView
                    .findViewById(R.id.landlord_house_price);
            convertView.setTag(holder);
        } else {
            holder = (LandlordHouseViewHolder) convertView.getTag();
        }
        House house = (House) houses.get(position);
        // Each house here must have at least one picture, since the first entry's thumbnail URL is
        // read with no length check.
        ImageViewLoader.loadImage(
                house.getPics()[0].getThumbFileUrl(),
                holder.image);
        holder.title.setText(house.getName());
        // The formatted price fills the price_person_day string's format argument.
        holder.price.setText(String.format(parent.getResources().getString(R.string.price_person_day), AppUtils.formatPrice(house.getPrice())));
        // Bound on every call so that a recycled row opens the house it now shows.
        convertView.setOnClickListener(new LandlordHouseClickListener(this, parent, house));
        return convertView;
    }

    private class LandlordHouseViewHolder {
        ImageView image;

        TextView title;

        TextView price;
    }

}
