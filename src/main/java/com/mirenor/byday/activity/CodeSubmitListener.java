/*
 * Returns the text typed into the given EditText to whoever started CodeActivity, under the extra
 * key "code" with result code 4084, then closes the activity.
 */
package com.mirenor.byday.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class CodeSubmitListener implements View.OnClickListener {

    final CodeActivity activity;
    final EditText input;

    CodeSubmitListener(CodeActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        data.putExtra("code", input.getText().toString());
        // setResult has to come before finish, or the caller does not receive code 4084 with this
        // data.
        activity.setResult(4084, data);
        activity.finish();
    }
}
