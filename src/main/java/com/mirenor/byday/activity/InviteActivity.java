/*
 * Shows the invite-friends screen with a back action bar; the submit button's click goes to
 * InviteFragmentClickListener, which receives this activity.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;

import com.mirenor.byday.R;

public class InviteActivity extends BaseActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setActionbarTitleRes(R.drawable.ic_back, R.string.invite_friends);
        findViewById(R.id.invite_submit).setOnClickListener(new InviteFragmentClickListener(this));
    }

}
