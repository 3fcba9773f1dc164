/*
 * Shows the code entry screen: after the action bar is set, the submit button is bound to the code
 * input field, and its click listener receives both this activity and that field.
 */
package com.mirenor.byday.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.BaseButton;

public class CodeActivity extends BaseActionbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        setActionbarTitleRes(R.drawable.ic_back, R.string.code);
        EditText codeInput = (EditText) findViewById(R.id.code_input);
        BaseButton button = (BaseButton) findViewById(R.id.code_submit);
        button.bindTexts(codeInput);
        button.setOnClickListener(new CodeSubmitListener(this, codeInput));
    }
}
