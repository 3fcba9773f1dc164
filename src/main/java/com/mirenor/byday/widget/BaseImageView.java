/*
 * ImageView that drops its tag each time an image resource is set, so a tag kept alongside an
 * earlier image does not carry over to the new one.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BaseImageView extends ImageView {
    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        setTag(null);
        super.setImageResource(resId);
    }
}
