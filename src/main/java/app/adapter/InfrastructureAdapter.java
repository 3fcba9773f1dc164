/*
 * Supplies infrastructure rows to an Android list view, binding each Infrastructure to a recycled
 * item_infrastructure row that shows its logo and name. The list is the caller's own and no method
 * here changes it, so the caller must call notifyDataSetChanged after changing it. Rows take no
 * taps of their own.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Infrastructure;
import com.mirenor.byday.widget.BaseTextView;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

import java.util.List;

public class InfrastructureAdapter extends BaseAdapter {

    /**
     * The caller's own list; every element is cast to Infrastructure.
     */
    private List items;

    public InfrastructureAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item's own id is the row id.
        return ((Infrastructure) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfrastructureViewHolder holder;
        // A null convertView means a new row is inflated and its views are looked up once into the
        // holder; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new InfrastructureViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent
                    .getContext());
            convertView = inflater.inflate(R.layout.item_infrastructure,
                    parent, false);
            holder.logo = (ImageView) convertView
                    .findViewById(R.id.infrastructure_img);
            holder.content = (BaseTextView) convertView
                    .findViewById(R.id.infrastructure_content);
            convertView.setTag(holder);
        } else {
            holder = (InfrastructureViewHolder) convertView.getTag();
        }
        Infrastructure infrastructure = (Infrastructure) items.get(position);
        // The logo load runs on every bind, so a recycled row is pointed at the current item's
        // logo URL.
        ImageViewLoader.loadImage(
                infrastructure.getLogoUrl(),
                holder.logo);
        holder.content.setText(infrastructure.getName());
        // Clears any listener a recycled row may carry, so rows do nothing when tapped.
        convertView.setOnClickListener(null);
        return convertView;
    }

    private class InfrastructureViewHolder {
        ImageView logo;

        BaseTextView content;
    }
}
