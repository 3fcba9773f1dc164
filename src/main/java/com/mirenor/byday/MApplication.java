package com.mirenor.byday;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

import com.mirenor.byday.dao.User;
import com.mirenor.byday.wrap.rest.ApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.config.ApiPaths;
import util.AppUtils;
import util.UserSession;

/**
 * The application: holds the signed-in user, the push token, the last location and the two fonts.
 */
public class MApplication extends Application {

    /**
     * Set in onCreate; null before that.
     */
    private static MApplication instance;
    /** The session's user, reloaded by onUserChanged; null while logged out. */
    private static User user;
    private static String pushToken;
    private static Location location;
    private static Typeface regularTypeface;
    private static Typeface boldTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since the static helpers below read instance.
        instance = this;
        // The image loader must be initialised before any screen loads an image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Until a location is known, the house list is asked for with 0, 0.
        location = new Location(LocationManager.PASSIVE_PROVIDER);
        // Loads any stored session, so isLogin is right before the first screen opens.
        onUserChanged();
    }

    public static MApplication getInstance() {
        return instance;
    }

    public static User getCurrentUser() {
        return user;
    }

    public static boolean isLogin() {
        return user != null;
    }

    /**
     * Reloads the user from the session; UserSession calls it whenever it stores or ends one.
     */
    public static void onUserChanged() {
        user = UserSession.getUser();
    }

    /**
     * Asks the server for the current user with the session's token; the answer replaces it.
     */
    public static void refreshUser() {
        // No request is sent while logged out; the token comes from the held user.
        if (user != null) {
            ApiClient.getRequest(instance, String.format(ApiPaths.getCurrentUserPath, user.getToken()),
                    new UserRefreshCallback());
        }
    }

    public static void setPushToken(String token) {
        pushToken = token;
    }

    /**
     * The push device token stored by setPushToken, sent on registration.
     */
    public static String getPushToken() {
        return pushToken;
    }

    /**
     * Regular font, loaded once from assets.
     */
    public static Typeface getRegularTypeface(AssetManager assets) {
        // Created on the first call and reused after that; an asset manager passed later is
        // ignored.
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(assets, "fonts/regular.ttf");
        }
        return regularTypeface;
    }

    /**
     * Bold font, loaded once from assets.
     */
    public static Typeface getBoldTypeface(AssetManager assets) {
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(assets, "fonts/bold.ttf");
        }
        return boldTypeface;
    }

    /**
     * Takes the first last known location of an enabled provider, or keeps the one held, and hands
     * it to the listener after the caller's current code has run.
     */
    public static void requestLocation(LocationListener listener) {
        LocationManager manager = (LocationManager) instance.getSystemService(LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers; the first one with a last known fix
            // wins, even if another's is newer.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location = last;
                    break;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission the held location is used.
        }
        // Posted rather than called, so the listener runs on the main thread and never inside this
        // call.
        new Handler(instance.getMainLooper()).post(new LocationAnswer(listener));
    }

    public static Location getLocation() {
        return location;
    }

    /**
     * The user's gender as its label in gender_json_array (gender is the index), or null if unset.
     */
    public String getGender() {
        // Both checks are needed, since a logged-in user may have no gender yet.
        if (user == null || user.getGender() == null) {
            return null;
        }
        return AppUtils.getStringArray(R.string.gender_json_array).get(user.getGender());
    }
}
