/*
 * A TextWatcher placed on a group of edit texts that, after any edit to one of them, makes the
 * bound text view work out its color again.
 */
package com.mirenor.byday.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the bound text view after each change of one of its fields.
 */
class TextViewTextWatcher implements TextWatcher {

    final BaseTextView textView;
    final BaseEditText[] editTextArray;

    TextViewTextWatcher(BaseTextView textView, BaseEditText[] editTextArray) {
        this.textView = textView;
        this.editTextArray = editTextArray;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole array is passed, not just s, so the color depends on all fields and not only
        // the one edited.
        textView.updateTextColor(editTextArray);
    }
}
