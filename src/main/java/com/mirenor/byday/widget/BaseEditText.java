/*
 * Text field in the regular typeface that paints a clear icon near its right edge and empties
 * itself when that icon is pressed. The icon shows only while showClear is set and the field has
 * focus. Its bounds are computed by a posted ClearIconBoundsUpdater after construction and after
 * each visibility change, and onTouchEvent tests touches against those same bounds.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;

public class BaseEditText extends EditText {

    Drawable clearIcon;
    boolean showClear;

    /**
     * Only the two-argument constructor loads the icon, the watcher and the typeface.
     */
    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(R.drawable.ic_delete_gray);
        updateClearIconPosition();
        addTextChangedListener(new ClearIconTextWatcher(this));
        applyTypeface(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showClear) {
            if (isFocused()) {
                clearIcon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasFocus() && showClear)
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (clearIcon.getBounds().contains((int) event.getX(), (int) event.getY())) {
                        setText("");
                        // Returning false on the down event means the rest of this gesture is not
                        // delivered to the field.
                        return false;
                    }
                }
            }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateClearIconPosition();
    }

    private void updateClearIconPosition() {
        post(new ClearIconBoundsUpdater(this));
    }

    private void applyTypeface(Context context) {
        setTypeface(MApplication.getRegularTypeface(context.getAssets()));
    }
}
