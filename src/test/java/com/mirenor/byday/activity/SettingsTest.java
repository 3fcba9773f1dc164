/*
 * Tests the settings screen. It changes the avatar, gender and place through picker screens whose
 * results pick() hands back, changes the name and checks it on the server, and logs out with
 * confirmation. After logout the main screen shows the guest and the same login restores it.
 * openSettings reaches settings through the user screen, the way the app does.
 */
package com.mirenor.byday.activity;

import static com.mirenor.byday.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiPaths;
import util.UserSession;

public class SettingsTest extends AppTestBase {

    /** Runs the picker the settings screen started and hands its result back, as the host would. */
    private static void pick(SettingsActivity settings, Class<? extends Activity> cls, java.util.function.Consumer<Activity> choose) {
        // The picker is started with the exact intent settings sent, so the result can be
        // delivered back for that request.
        Intent request = nextStarted();
        Activity picker = start(cls, request);
        choose.accept(picker);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass the picker's result between separately started activities, so
        // its result code and intent are handed to settings by hand.
        shadowOf(settings).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static SettingsActivity openSettings() {
        UserActivity user = start(UserActivity.class);
        click(user, R.id.user_settings);
        return follow(SettingsActivity.class);
    }

    /** The settings screen shows the user and changes avatar, gender and place (province then city). */
    @Test
    public void changeAvatarGenderAndPlace() throws Exception {
        login();
        SettingsActivity settings = openSettings();
        assertEquals("张小明", text(settings, R.id.settings_name_text));
        assertEquals("男", text(settings, R.id.settings_gender_text));
        assertEquals("上海 上海", text(settings, R.id.settings_place_text));

        RegisterTest.pickAvatar(settings, R.id.settings_avatar_layout);
        // The avatar upload is asynchronous; "/files/" in the URL marks it as done.
        waitUntil(() -> MApplication.getCurrentUser().getAvatarThumbUrl().contains("/files/"));

        click(settings, R.id.settings_gender);
        pick(settings, SelectorActivity.class, a -> {
            ListView list = (ListView) a.findViewById(R.id.selector_list);
            // Row 1 of the gender list is picked; afterwards the text shows the new gender and the
            // session stores 1.
            list.getAdapter().getView(1, null, list).performClick();
        });
        waitUntil(() -> "女".equals(text(settings, R.id.settings_gender_text)));

        click(settings, R.id.settings_place);
        pick(settings, PlaceSelectActivity.class, a -> {
            ListView provinces = (ListView) a.findViewById(R.id.province_list);
            // After a province is chosen at position 18 and the looper idles, the same
            // province_list shows that province's cities, so it is read again under the same id.
            provinces.performItemClick(null, 18, 18);
            shadowOf(Looper.getMainLooper()).idle();
            ListView cities = (ListView) a.findViewById(R.id.province_list);
            assertEquals("深圳", cities.getAdapter().getItem(1));
            cities.performItemClick(null, 1, 1);
        });
        waitUntil(() -> "广东 深圳".equals(text(settings, R.id.settings_place_text)));
        // The toast comes from the place change, the last change made.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), UserSession.getUser().getGender());

        click(settings, R.id.settings_password);
        assertEquals(PasswordChangeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The name screen, opened from settings, shows the name as its hint and changes it. */
    @Test
    public void changeName() throws Exception {
        login();
        SettingsActivity settings = openSettings();
        click(settings, R.id.settings_name);
        NameChangeActivity name = follow(NameChangeActivity.class);
        // The current name appears as the field's hint, not its text, so typing replaces it.
        assertEquals("张小明", ((EditText) name.findViewById(R.id.name_name)).getHint().toString());
        type(name, R.id.name_name, "张大明");
        click(name, R.id.name_submit);
        waitUntil(name::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张大明", text(settings, R.id.settings_name_text));
        // The server's current-user answer confirms the change was saved, not only shown.
        assertTrue(call(String.format(ApiPaths.getCurrentUserPath, UserSession.getUser().getToken()), "").contains("张大明"));
    }

    /** The confirmed logout leaves no session, here or on the server, and closes the screens that need a user; the house list shows the guest until the same user logs in again. */
    @Test
    public void logoutLeavesNoSession() throws Exception {
        String token = login().getToken();
        String url = MApplication.getCurrentUser().getAvatarThumbUrl();
        MainActivity main = start(MainActivity.class);
        android.view.View avatar = main.findViewById(R.id.main_avatar);
        // Half a second lets the main screen load the avatar and tag the view with its URL.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(url, avatar.getTag());
        UserActivity user = start(UserActivity.class);
        click(user, R.id.user_settings);
        SettingsActivity settings = follow(SettingsActivity.class);
        click(settings, R.id.settings_logout);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) ask.findViewById(R.id.choice_prompt)).getText().toString());
        // The confirmation dialog must be accepted; logout only proceeds from its yes button.
        ask.findViewById(R.id.choice_yes).performClick();
        waitUntil(settings::isFinishing);

        assertFalse(UserSession.isLoggedIn());
        assertNull(MApplication.getCurrentUser());
        assertTrue(user.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The old token now gets 20105 from the server, the code that SessionEndTest also uses for
        // an ended session.
        assertTrue(call(String.format(ApiPaths.getCurrentUserPath, token), "").contains("20105"));
        // The main screen clears the avatar tag on logout and sets it again after the next login,
        // so it follows session changes while open.
        assertNull(avatar.getTag());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_username, "13800000000");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_submit);
        waitUntil(login::isFinishing);
        assertEquals(url, avatar.getTag());
    }
}
