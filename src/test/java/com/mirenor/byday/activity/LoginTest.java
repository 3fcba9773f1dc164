/*
 * Drives the login screen reached from the house list's avatar. Submit stays disabled while the
 * fields are empty, and the forgot and register links start their screens. A wrong password leaves
 * the screen open with the server's message and no session; the right one finishes it and sets a
 * current user with a token. type is reused by the other tests through a static import.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import util.UserSession;

public class LoginTest extends AppTestBase {

    /**
     * EditText.setText notifies text watchers, so screens that enable submit on input react as if
     * the user had typed.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The house list's avatar opens login; a wrong password shows the server's message, the right one logs in. */
    @Test
    public void loginFromHouseListWithWrongThenRightPassword() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_avatar);
        LoginActivity login = follow(LoginActivity.class);
        assertFalse(login.findViewById(R.id.login_submit).isEnabled());

        click(login, R.id.login_forgot);
        assertEquals(PasswordResetActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(login, R.id.login_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());

        type(login, R.id.login_username, "13800000000");
        type(login, R.id.login_password, "000000");
        click(login, R.id.login_submit);
        // The login answer arrives asynchronously, so the test waits for the server's message
        // toast rather than checking at once.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse(login.isFinishing());

        type(login, R.id.login_password, "123456");
        click(login, R.id.login_submit);
        waitUntil(login::isFinishing);
        assertEquals("张小明", MApplication.getCurrentUser().getUserName());
        // A non-empty token shows the session came from the server's answer.
        assertTrue(MApplication.getCurrentUser().getToken().length() > 0);
    }
}
