/*
 * Text view that enables itself in its layout colour when every bound BaseEditText holds text, and
 * shows itself disabled in light grey otherwise; it extends TextView directly, so the field checks
 * are repeated here.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirenor.byday.MApplication;

/**
 * Same enabling rule as BaseTextView, but with the typeface from MApplication.getBoldTypeface.
 */
public class BaseTextViewBold extends TextView {

    private int normalColor;
    private int disabledColor = 0xFFEEEEEE;

    public BaseTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured before any bindTexts call so the layout colour can be restored after the view
        // has been disabled.
        normalColor = getCurrentTextColor();
        applyTypeface(context);
    }

    public void bindTexts(BaseEditText... editTextArray) {
        updateTextColor(editTextArray);
        for (BaseEditText editText : editTextArray) {
            editText.addTextChangedListener(new BoldTextViewTextWatcher(this, editTextArray));
        }
    }

    final void updateTextColor(BaseEditText... editTextArray) {
        boolean pass = true;
        // One empty field is enough to disable the view; an empty array enables it.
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
        setTypeface(MApplication.getBoldTypeface(context.getAssets()));
    }
}
