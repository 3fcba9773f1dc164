/*
 * Tests registration and the identifier countdown. pickAvatar feeds a picker result and then a
 * crop result back into the activity, and the settings tests reuse it. The main test sends an
 * identifier, opens the agreement, submits code and password, then sets a name and avatar on the
 * next screen and ends on MainActivity with the new user logged in. The countdown tests step the
 * main looper by one-second ticks to check when the button comes back.
 */
package com.mirenor.byday.activity;

import static com.mirenor.byday.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.mirenor.byday.MApplication;
import com.mirenor.byday.R;

import org.junit.Test;

import java.time.Duration;

public class RegisterTest extends AppTestBase {

    /** Picks an image through the picker (241) and the crop step (242), as the avatar views ask. */
    static void pickAvatar(Activity a, int avatarId) {
        click(a, avatarId);
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // receiveResult delivers the picker's result with a content URI, and the activity answers
        // by starting the crop intent read next.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A solid 340×340 bitmap stands as the cropped photo returned in the "data" extra.
        Bitmap photo = Bitmap.createBitmap(340, 340, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /** Identifier sent with its countdown, agreement, check, name and avatar, account created and logged in. */
    @Test
    public void registerNewPhoneWithAvatar() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_register);
        RegisterActivity reg = follow(RegisterActivity.class);
        Button send = (Button) reg.findViewById(R.id.register_get_identifier);
        type(reg, R.id.register_phone, "13700000001");
        click(reg, R.id.register_get_identifier);
        waitUntil(() -> "60".equals(send.getText().toString()));
        // While the countdown runs, the send button stays disabled.
        assertFalse(send.isEnabled());
        String code = backend.getIdentifier("13700000001");

        // The agreement is checked through reg's own content views, so it is shown inside the
        // register screen.
        click(reg, R.id.register_protocol);
        assertEquals(reg.getString(R.string.user_protocol),
                ((TextView) reg.findViewById(R.id.content_title)).getText().toString());
        assertTrue(((TextView) reg.findViewById(R.id.content_content)).getText().toString().startsWith("1、服务条款"));

        type(reg, R.id.register_identifier, code);
        type(reg, R.id.register_password, "abc123");
        click(reg, R.id.register_submit);
        // Submitting is asynchronous, so the test waits until the next screen has been started
        // before following it.
        waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        RegisterUserActivity user = follow(RegisterUserActivity.class);
        pickAvatar(user, R.id.user_avatar);
        type(user, R.id.user_name, "王小二");
        click(user, R.id.user_submit);
        waitUntil(() -> shadowOf(user).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("王小二", MApplication.getCurrentUser().getUserName());
        // "/files/" in the thumbnail URL shows the avatar was uploaded and linked to the account.
        assertTrue(MApplication.getCurrentUser().getAvatarThumbUrl().contains("/files/"));
    }

    /** The resend countdown ticks each second from 60; on its last tick it gives the button back. */
    @Test
    public void identifierCountdownRunsSixtySeconds() {
        RegisterActivity reg = start(RegisterActivity.class);
        Button send = (Button) reg.findViewById(R.id.register_get_identifier);
        type(reg, R.id.register_phone, "13700000002");
        click(reg, R.id.register_get_identifier);
        waitUntil(() -> "60".equals(send.getText().toString()));
        // Starting from "60", 58 ticks give "2"; the 59th tick restores the original label and
        // re-enables the button, so "1" is never shown.
        for (int i = 0; i < 58; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("2", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(reg.getString(R.string.get_identifier), send.getText().toString());
        assertTrue(send.isEnabled());
    }

    /** A second request after the phone was edited runs a second countdown on the same count; both end. */
    @Test
    public void secondRequestCountdownAlsoEnds() {
        RegisterActivity reg = start(RegisterActivity.class);
        Button send = (Button) reg.findViewById(R.id.register_get_identifier);
        type(reg, R.id.register_phone, "13612345678");
        click(reg, R.id.register_get_identifier);
        waitUntil(() -> "60".equals(send.getText().toString()));
        // The phone is edited half a second into the first countdown, so the second request starts
        // while the first is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        type(reg, R.id.register_phone, "13612345679");
        click(reg, R.id.register_get_identifier);
        waitUntil(() -> "60".equals(send.getText().toString()));
        // 70 seconds outlasts both 59-tick runs, so the button must be back with its label and
        // enabled, whichever countdown ends last.
        for (int i = 0; i < 70; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(reg.getString(R.string.get_identifier), send.getText().toString());
        assertTrue(send.isEnabled());
    }
}
