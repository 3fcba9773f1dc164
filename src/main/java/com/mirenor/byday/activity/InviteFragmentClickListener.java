package com.mirenor.byday.activity;

import android.view.View;

import com.mirenor.byday.R;

import app.fragment.ShareFragment;

/**
 * Opens the share panel over the invite screen; back or a tap outside it closes it again.
 */
class InviteFragmentClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteFragmentClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap puts a new ShareFragment in invite_fragment; no earlier panel is reused.
        activity.replaceFragment(R.id.invite_fragment, new ShareFragment());
    }
}
