/*
 * A TextWatcher placed on a group of edit texts that, after any edit to one of them, has the bound
 * button recompute its state.
 */
package com.mirenor.byday.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Re-checks the bound button after each change of one of its fields.
 */
class ButtonTextWatcher implements TextWatcher {

    final BaseButton button;
    final EditText[] editTextArray;

    ButtonTextWatcher(BaseButton button, EditText[] editTextArray) {
        this.button = button;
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
        // Passes every field, not just the edited one, so the state reflects all of the inputs at
        // once.
        button.refreshState(editTextArray);
    }
}
