/*
 * Opens a ContentFragment in the house fragment container on click, titled with the company's user
 * name and showing its word text, both read from the activity reached through the parent task.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.view.View;

import com.mirenor.byday.R;

import app.fragment.ContentFragment;

class ContactClickListener implements View.OnClickListener {
    final BindOptionalViewsTask parent;

    ContactClickListener(BindOptionalViewsTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        ContentFragment fragment = new ContentFragment();
        Bundle data = new Bundle();
        data.putString("title", parent.activity.company.getUserName());
        data.putString("content", parent.activity.company.getWord());
        fragment.setArguments(data);
        parent.activity.replaceFragment(R.id.house_fragment, fragment);
    }
}
