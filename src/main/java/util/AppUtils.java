package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.mirenor.byday.MApplication;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide helpers: resource lists, price text, the one preferences store, map and clipboard.
 */
public class AppUtils {

    /**
     * Reads a string-array, or a string resource that holds a JSON array of strings.
     */
    public static List<String> getStringArray(int id) {
        Resources res = MApplication.getInstance().getResources();
        // A <string-array> is returned as a fixed-size list, on which add and remove throw.
        if ("array".equals(res.getResourceTypeName(id))) {
            return Arrays.asList(res.getStringArray(id));
        }
        // A string such as ["a","b"] gives the list a, b.
        return JSON.parseArray(res.getString(id), String.class);
    }

    /**
     * Price in yuan as bare digits, without a currency sign.
     */
    public static String formatPrice(int price) {
        // An int holds whole yuan only, for example 128 gives "128".
        return String.valueOf(price);
    }

    public static int getColor(int colorId) {
        return MApplication.getInstance().getResources().getColor(colorId);
    }

    private static SharedPreferences prefs() {
        // One file holds every key. Reading a key with a getter of another type throws
        // ClassCastException.
        return MApplication.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static String getPref(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getPref(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getPref(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void savePref(String key, String value) {
        // apply writes to disk later, but getPref sees the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public static void savePref(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void savePref(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Opens a map app at the point, with the address as the label.
     */
    public static void openMap(float latitude, float longitude, String address) {
        // For example, 31.2, 121.5 and "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B).
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException if no app handles geo: links.
        MApplication.getInstance().startActivity(intent);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
