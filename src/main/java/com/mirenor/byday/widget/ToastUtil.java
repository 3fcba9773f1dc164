package com.mirenor.byday.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.mirenor.byday.MApplication;

public class ToastUtil {
    /**
     * Uses the object returned by MApplication.getInstance() as context, so these overloads need no caller
     * context.
     */
    public static void showToast(CharSequence text) {
        Toast.makeText(MApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int strId) {
        Toast.makeText(MApplication.getInstance(), MApplication.getInstance().getString(strId), Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int strId) {
        Toast.makeText(context, context.getString(strId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown only when the app is built debuggable.
     */
    public static void showDebug(String text) {
        if ((MApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            showToast(text);
        }
    }
}
