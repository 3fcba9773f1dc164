package com.mirenor.byday.widget;

import android.content.Context;
import android.view.Window;

import com.mirenor.byday.R;

/**
 * A progress spinner shown while a request runs.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, which throws if a window feature is requested after
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
    }
}
