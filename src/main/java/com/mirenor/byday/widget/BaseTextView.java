/*
 * Text view in the regular typeface that acts as a control: it is enabled in its layout colour
 * only while every bound BaseEditText holds text, and disabled in light grey otherwise.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirenor.byday.MApplication;

public class BaseTextView extends TextView {

    private int normalColor;
    private int disabledColor = 0xFFEEEEEE;

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
        applyTypeface(context);
    }

    /**
     * Applies the current state first, then attaches one TextViewTextWatcher per field, each given
     * the full array.
     */
    public void bindTexts(BaseEditText... editTextArray) {
        updateTextColor(editTextArray);
        for (BaseEditText editText : editTextArray) {
            editText.addTextChangedListener(new TextViewTextWatcher(this, editTextArray));
        }
    }

    final void updateTextColor(BaseEditText... editTextArray) {
        // An empty array leaves pass true, so the view stays enabled.
        boolean pass = true;
        for (BaseEditText editText : editTextArray) {
            if (editText.getText().length() <= 0) {
                pass = false;
            }
        }
        if (pass) {
            setTextColor(normalColor);
            setEnabled(true);
        } else {
            setTextColor(disabledColor);
            setEnabled(false);
        }

    }

    private void applyTypeface(Context context) {
        setTypeface(MApplication.getRegularTypeface(context.getAssets()));
    }
}
