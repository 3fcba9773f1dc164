/*
 * Adds a shared action bar to the base activity. Subclasses call setActionbar or
 * setActionbarTitleRes after setContentView; that call looks up the back button, title and divider
 * line in the layout, sets the icon and title, and gives the back button a BackClickListener
 * holding this activity. The three getters return null until that call.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseImageView;
import com.mirenor.byday.widget.BaseTextView;

public class BaseActionbarActivity extends BaseActivity {

    private BaseImageView backButton;
    private BaseTextView titleView;
    private ImageView lineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resolves the string resource and delegates, so both entry points set up the same views.
     */
    protected final void setActionbarTitleRes(int iconId, int titleResId) {
        setActionbar(iconId, getString(titleResId));
    }

    protected final void setActionbar(int iconId, String title) {
        backButton = (BaseImageView) findViewById(R.id.actionbar_back);
        backButton.setImageResource(iconId);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView = (BaseTextView) findViewById(R.id.actionbar_title);
        titleView.setText(title);
        lineView = (ImageView) findViewById(R.id.actionbar_line);
    }

    protected final BaseImageView getBackButton() {
        return backButton;
    }

    protected final BaseTextView getTitleView() {
        return titleView;
    }

    protected final ImageView getLineView() {
        return lineView;
    }
}
