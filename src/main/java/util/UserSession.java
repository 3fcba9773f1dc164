package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.mirenor.byday.MApplication;
import com.mirenor.byday.dao.User;

/**
 * The signed-in user, kept as JSON in its own preferences file; each change reloads
 * MApplication's copy.
 */
public class UserSession {

    private static final String KEY_USER = "user";

    private static SharedPreferences prefs() {
        return MApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or null while logged out.
     */
    public static User getUser() {
        return JSON.parseObject(prefs().getString(KEY_USER, null), User.class);
    }

    /**
     * Stores the user as the session's; returns whether it was written.
     */
    public static boolean setUser(User user) {
        // commit writes synchronously and returns false if the write fails; MApplication is told
        // either way, after the write, so its reload reads what is stored.
        boolean saved = prefs().edit().putString(KEY_USER, JSON.toJSONString(user)).commit();
        MApplication.onUserChanged();
        return saved;
    }

    public static boolean isLoggedIn() {
        // Only checks that the key exists, without parsing the stored JSON.
        return prefs().contains(KEY_USER);
    }

    public static void logout() {
        // The key is removed before the reload, so MApplication's copy sees the logged-out state.
        prefs().edit().remove(KEY_USER).commit();
        MApplication.onUserChanged();
    }
}
