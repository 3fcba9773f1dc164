/*
 * Button drawn in the app's regular typeface that is enabled only while every bound EditText holds
 * text, and shows a greyed label otherwise.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.mirenor.byday.MApplication;

public class BaseButton extends Button {

    /**
     * Text colour from the layout, captured at construction and restored whenever the button
     * becomes enabled again.
     */
    private int textColor;

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = getCurrentTextColor();
        applyTypeface(context);
    }

    /**
     * Sets the starting state at once, then gives each field a watcher that holds the whole array.
     */
    public void bindTexts(EditText... editTextArray) {
        refreshState(editTextArray);
        for (EditText editText : editTextArray) {
            editText.addTextChangedListener(new ButtonTextWatcher(this, editTextArray));
        }
    }

    final void refreshState(EditText... editTextArray) {
        boolean pass = true;
        for (EditText editText : editTextArray) {
            if (editText.getText().length() <= 0) {
                pass = false;
            }
        }
        if (pass) {
            setTextColor(textColor);
        } else {
            setTextColor(0xFFC6C6C6);
        }
        setEnabled(pass);
    }

    private void applyTypeface(Context context) {
        setTypeface(MApplication.getRegularTypeface(context.getAssets()));
    }
}
