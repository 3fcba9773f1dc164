/*
 * Supplies the choices of a selection list to an Android list view, binding each SelectorEntity to
 * a recycled item_selector row that shows its text and, when the entity is selected, a check icon.
 * Tapping a row returns that entity to the SelectorActivity hosting the list. The list is the
 * caller's own and is never changed here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.adapter.entity.SelectorEntity;

import java.util.List;

public class SelectorAdapter extends BaseAdapter {

    private List items;

    public SelectorAdapter(List items) {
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
        // The position is the row id, so ids are not stable and point at different entities once
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectorViewHolder holder;
        if (convertView == null) {
            holder = new SelectorViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_selector, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.selector_img);
            holder.content = (TextView) convertView.findViewById(R.id.selector_content);
            convertView.setTag(holder);
        } else {
            holder = (SelectorViewHolder) convertView.getTag();
        }

        SelectorEntity entity = (SelectorEntity) items.get(position);
        holder.content.setText(entity.getContent());

        // Both branches set visibility, so a recycled row never keeps the icon state of the entity
        // it showed before.
        if (entity.isSelected()) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // Bound on every call so that a recycled row returns the entity it now shows.
        convertView.setOnClickListener(new SelectorClickListener(this, parent, entity));

        return convertView;
    }

    private class SelectorViewHolder {
        ImageView icon;

        TextView content;
    }
}
