/*
 * Two-button confirm dialog whose prompt, button labels and click listeners are stored by setters
 * and only copied onto the views in onCreate. Because onCreate runs when the dialog is first
 * shown, the setters must be called before the first show; later calls change the fields but not
 * what is displayed.
 */
package com.mirenor.byday.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mirenor.byday.R;

public class ChoiceDialog extends Dialog {

    private CharSequence prompt;
    private CharSequence yesText;
    private CharSequence noText;
    private View.OnClickListener yesListener;
    private View.OnClickListener noListener;

    public ChoiceDialog(Context context) {
        this(context, R.style.ChoiceDialog);
    }

    public ChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        TextView promptText = (TextView) findViewById(R.id.choice_prompt);
        TextView yesView = (TextView) findViewById(R.id.choice_yes);
        TextView noView = (TextView) findViewById(R.id.choice_no);
        promptText.setText(prompt);
        // An empty or null label keeps the text the layout already gives that button.
        if (!TextUtils.isEmpty(this.yesText)) {
            yesView.setText(this.yesText);
        }
        if (!TextUtils.isEmpty(this.noText)) {
            noView.setText(this.noText);
        }
        // Nothing here dismisses the dialog on click, so a listener that should close it has to
        // call dismiss itself.
        yesView.setOnClickListener(yesListener);
        noView.setOnClickListener(noListener);
    }

    public void setPromptText(CharSequence text) {
        this.prompt = text;
    }

    public void setYesText(CharSequence text) {
        this.yesText = text;
    }

    public void setNoText(CharSequence text) {
        this.noText = text;
    }

    public void setYesListener(View.OnClickListener yesListener) {
        this.yesListener = yesListener;
    }

    public void setNoListener(View.OnClickListener noListener) {
        this.noListener = noListener;
    }
}
