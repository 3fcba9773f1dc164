/*
 * Covers both password flows and the submit-enable rule. The reset flow starts from login: it
 * requests an identifier, reads the code the backend stored and submits a new password. The change
 * flow starts from settings after login() and refuses a mismatched confirmation before sending.
 * canLogin checks each result against the server directly, so the test does not depend on what the
 * screens show.
 */
package com.mirenor.byday.activity;

import static com.mirenor.byday.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.mirenor.byday.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiPaths;

public class PasswordTest extends AppTestBase {

    private boolean canLogin(String password) throws Exception {
        // True when the login answer contains "token", i.e. the server accepts that password.
        return call(ApiPaths.loginPath, "telPhone=13800000000&password=" + password).contains("token");
    }

    /** From login, the identifier the server sends resets the password. */
    @Test
    public void resetPasswordWithSentIdentifier() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_forgot);
        PasswordResetActivity reset = follow(PasswordResetActivity.class);
        Button send = (Button) reset.findViewById(R.id.forget_get_identifier);
        type(reset, R.id.forget_phone, "13800000000");
        click(reset, R.id.forget_get_identifier);
        // The button reading 60 means the request was answered and the countdown started, so the
        // backend now holds a code for the phone.
        waitUntil(() -> "60".equals(send.getText().toString()));
        type(reset, R.id.forget_identifier, backend.getIdentifier("13800000000"));
        type(reset, R.id.forget_password, "reset99");
        click(reset, R.id.forget_submit);
        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Both checks are needed: the new password works and the old one no longer does.
        assertTrue(canLogin("reset99"));
        assertFalse(canLogin("123456"));
    }

    /** From settings; a mismatched confirmation is refused before sending, a matching one changes the password. */
    @Test
    public void changePasswordRefusesMismatch() throws Exception {
        login();
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.settings_password);
        PasswordChangeActivity change = follow(PasswordChangeActivity.class);
        type(change, R.id.change_old, "123456");
        type(change, R.id.change_set, "abcdef");
        type(change, R.id.change_confirm, "abcdeg");
        click(change, R.id.change_submit);
        // The mismatch toast is checked right after the click, so the refusal happens before any
        // request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The pause gives a request sent by mistake time to reach the server before checking that
        // the old password still works.
        Thread.sleep(300);
        assertTrue(canLogin("123456"));

        type(change, R.id.change_confirm, "abcdef");
        click(change, R.id.change_submit);
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogin("abcdef"));
    }

    /** A submit button is enabled only while every field bound to it has text. */
    @Test
    public void submitEnabledOnlyWhenEveryBoundFieldHasText() throws Exception {
        login();
        PasswordChangeActivity change = start(PasswordChangeActivity.class);
        View submit = change.findViewById(R.id.change_submit);
        assertFalse(submit.isEnabled());
        type(change, R.id.change_old, "123456");
        type(change, R.id.change_set, "abcdef");
        assertFalse(submit.isEnabled());
        type(change, R.id.change_confirm, "abcdef");
        assertTrue(submit.isEnabled());
        // Clearing one field disables submit again, so the rule is checked on every change, not
        // only once all fields are filled.
        type(change, R.id.change_set, "");
        assertFalse(submit.isEnabled());
    }
}
