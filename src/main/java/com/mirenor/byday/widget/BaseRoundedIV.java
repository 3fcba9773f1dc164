/*
 * RoundedImageView whose two-argument constructor, used when inflating from a layout, applies 2dp
 * corners, a 1dp light grey border and a background drawable; the other constructors keep the
 * library defaults.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mirenor.byday.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaseRoundedIV extends RoundedImageView {
    public BaseRoundedIV(Context context) {
        super(context);
    }

    public BaseRoundedIV(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3 this gives a 6px radius and a 3px border.
        setCornerRadius(2 * getResources().getDisplayMetrics().density);
        setBorderWidth(getResources().getDisplayMetrics().density);
        setBorderColor(0xFFEEEEEE);
        setBackgroundResource(R.drawable.bg_img);
    }

    public BaseRoundedIV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
