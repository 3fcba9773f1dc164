/*
 * Thin AppCompatDialog subclass that passes three superclass constructor forms straight through;
 * they are protected, so only subclasses or code in this package can create one.
 */
package com.mirenor.byday.widget;

import android.content.Context;
import android.content.DialogInterface;

public class BaseDialog extends android.support.v7.app.AppCompatDialog {
    protected BaseDialog(Context context) {
        super(context);
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
