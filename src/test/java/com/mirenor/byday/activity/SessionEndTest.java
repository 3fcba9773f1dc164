/*
 * Logs in and opens four screens, then ends the token on the server. Two requests with the stale
 * token then go out from the name and password screens. Both answers must lead to a single logout:
 * no session, exactly one toast, and every opened screen finishing.
 */
package com.mirenor.byday.activity;

import static com.mirenor.byday.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.config.ApiPaths;
import util.UserSession;

public class SessionEndTest extends AppTestBase {

    /** Two answers with errCode 20105 end the session once (one toast) and close every screen that listens. */
    @Test
    public void expiredSessionLogsOutOnceAndClosesScreens() throws Exception {
        String token = login().getToken();
        UserActivity user = start(UserActivity.class);
        SettingsActivity settings = start(SettingsActivity.class);
        NameChangeActivity name = start(NameChangeActivity.class);
        PasswordChangeActivity password = start(PasswordChangeActivity.class);
        TextView count = (TextView) user.findViewById(R.id.user_coupon_count);
        // Waiting for the coupon count shows the user screen's own request was answered before the
        // token is ended, so only the two submits below meet the ended session.
        waitUntil(() -> count.getText().length() > 0);
        // Logging out through the API with the token ends the session on the server only; the app
        // still believes it is logged in.
        call(String.format(ApiPaths.logoutPath, token), "");

        type(name, R.id.name_name, "新名字");
        type(password, R.id.change_old, "123456");
        type(password, R.id.change_set, "abcdef");
        type(password, R.id.change_confirm, "abcdef");
        // Both requests go out before either answer is handled.
        name.findViewById(R.id.name_submit).performClick();
        password.findViewById(R.id.change_submit).performClick();
        // Done when two LoadingDialogs have been shown and none is still showing, meaning both
        // answers were handled.
        waitUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            return shown.stream().filter(d -> d instanceof LoadingDialog).count() == 2
                    && shown.stream().noneMatch(Dialog::isShowing);
        });

        assertFalse(UserSession.isLoggedIn());
        // One toast, even though two answers reported the ended session.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(user.isFinishing() && settings.isFinishing() && name.isFinishing() && password.isFinishing());
    }
}
