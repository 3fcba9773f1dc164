/*
 * A TextWatcher placed on a group of edit texts that, after any edit to one of them, makes the
 * bound bold text view work out its color again.
 */
package com.mirenor.byday.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the bound bold text view after each change of one of its fields.
 */
class BoldTextViewTextWatcher implements TextWatcher {

    final BaseTextViewBold textView;
    final BaseEditText[] editTextArray;

    BoldTextViewTextWatcher(BaseTextViewBold textView, BaseEditText[] editTextArray) {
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
        // The whole array is passed, not just s, so the view judges every field together and not
        // only the one edited.
        textView.updateTextColor(editTextArray);
    }
}
