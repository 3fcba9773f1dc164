package com.mirenor.byday.activity;

import android.view.View;

/**
 * The action bar's back icon: acts as the back key, so a fragment on the back stack closes first.
 */
class BackClickListener implements View.OnClickListener {

    final BaseActionbarActivity activity;

    BackClickListener(BaseActionbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed rather than finish, so any override of it also applies.
        activity.onBackPressed();
    }
}
