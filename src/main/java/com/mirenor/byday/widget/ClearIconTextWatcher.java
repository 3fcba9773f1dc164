package com.mirenor.byday.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field has text and hides it when the field is empty.
 */
class ClearIconTextWatcher implements TextWatcher {

    final BaseEditText editText;

    ClearIconTextWatcher(BaseEditText editText) {
        this.editText = editText;
    }

    /**
     * Only the finished text matters, so the earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set on every change. invalidate makes the icon appear or vanish at once.
        editText.showClear = s.length() > 0;
        editText.invalidate();
    }
}
