/*
 * Returns the tapped selector choice to the SelectorActivity hosting the list: it puts the entity
 * as a Parcelable in the "selected" extra, sets result code 4081 and finishes the activity. The
 * parent's context must be a SelectorActivity and the entity must be Parcelable, or a cast throws
 * ClassCastException.
 */
package app.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.mirenor.byday.activity.SelectorActivity;
import com.mirenor.byday.adapter.entity.SelectorEntity;

class SelectorClickListener implements View.OnClickListener {
    final SelectorAdapter adapter;

    final ViewGroup parent;

    final SelectorEntity entity;

    SelectorClickListener(SelectorAdapter adapter, ViewGroup parent, SelectorEntity entity) {
        this.adapter = adapter;
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        SelectorActivity activity = (SelectorActivity)(parent.getContext());
        Intent dataIntent = new Intent();
        dataIntent.putExtra("selected", (Parcelable) entity);
        activity.setResult(4081, dataIntent);
        activity.finish();
    }
}
