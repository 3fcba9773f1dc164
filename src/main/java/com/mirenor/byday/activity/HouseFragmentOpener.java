/*
 * A click puts the house's name and full text, as "title" and "content" arguments, into a new
 * ContentFragment shown in the house_fragment container.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.view.View;

import com.mirenor.byday.R;

import app.fragment.ContentFragment;

/**
 * Shows the house's name and its full text in a ContentFragment.
 */
class HouseFragmentOpener implements View.OnClickListener {
    final BindOptionalViewsTask parent;

    HouseFragmentOpener(BindOptionalViewsTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        ContentFragment fragment = new ContentFragment();
        Bundle data = new Bundle();
        // The house is read at click time, so the fragment shows the house held then.
        data.putString("title", parent.activity.house.getName());
        data.putString("content", parent.activity.house.getContent());
        fragment.setArguments(data);
        parent.activity.replaceFragment(R.id.house_fragment, fragment);
    }
}
