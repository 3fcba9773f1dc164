package com.mirenor.byday.widget;

import android.content.Context;
import android.widget.Toast;

import com.mirenor.byday.MApplication;

public class ToastUtil {
    /**
     * Uses the object returned by MApplication.b() as context, so these overloads need no caller
     * context.
     */
    public static void showToast(CharSequence text) {
        Toast.makeText(MApplication.b(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int strId) {
        Toast.makeText(MApplication.b(), MApplication.b().getString(strId), Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int strId) {
        Toast.makeText(context, context.getString(strId), Toast.LENGTH_SHORT).show();
    }
}
