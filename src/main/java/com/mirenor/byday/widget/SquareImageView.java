/*
 * ImageView whose height is derived from the width it is offered, ignoring the height its parent
 * passes in.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // height is two thirds of the width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width's mode is reused for the height; a 300px width gives 200px, and 301px gives
        // 200.67, truncated to 200.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / 3f * 2f), MeasureSpec.getMode(widthMeasureSpec)));
    }
}
