/*
 * Tests the invite share panel and the wxapi answer screens. Sharing to friend or circle starts
 * WXShareActivity and then an answer screen that toasts success. Copying the link puts the URL on
 * the clipboard, and that page names the inviter. Cancel and a tap on the panel's own view close
 * it. answer builds the intents that bring results to the wxapi activities. The pay test records
 * OrderRefreshEvent values through an EventBus subscriber.
 */
package com.mirenor.byday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.wxapi.WXEntryActivity;
import com.mirenor.byday.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.OrderRefreshEvent;
import de.greenrobot.event.EventBus;

public class ShareTest extends AppTestBase {

    /** An answer as the WeChat stand-in hands it to a wxapi activity. */
    private static Intent answer(Class<?> entry, int type, int errCode) {
        // The intent names the wxapi activity and carries the answer type and error code as
        // extras.
        return new Intent().setClassName("com.mirenor.byday", entry.getName())
                .putExtra("wx_resp_type", type).putExtra("wx_resp_err_code", errCode);
    }

    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void invitePanelSharesToFriendAndCircleAndCopiesTheLink() throws Exception {
        User user = login();
        UserActivity userPage = start(UserActivity.class);
        click(userPage, R.id.user_invite);
        InviteActivity invite = follow(InviteActivity.class);
        // Each pair holds the button to tap and the share_type extra it must send.
        int[][] buttons = {{R.id.share_friend, 0}, {R.id.share_circle, 1}};
        String url = null;
        for (int[] button : buttons) {
            // invite_submit opens the panel; choosing a target must close it, leaving the back
            // stack empty.
            click(invite, R.id.invite_submit);
            click(invite, button[0]);
            assertEquals(0, invite.getSupportFragmentManager().getBackStackEntryCount());
            Intent share = shadowOf(invite.getApplication()).peekNextStartedActivity();
            assertEquals(button[1], share.getIntExtra("share_type", -1));
            url = share.getStringExtra("url");
            Activity wxShare = follow(WXShareActivity.class);
            assertTrue(wxShare.isFinishing());
            Activity entry = follow(WXEntryActivity.class);
            // The answer screen shows the success toast and finishes itself.
            assertEquals(string(R.string.share_success), ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }

        click(invite, R.id.invite_submit);
        click(invite, R.id.share_link);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // url holds the last shared link, so the copied text must equal what the circle share
        // sent.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string(R.string.copied), ShadowToast.getTextOfLatestToast());
        assertEquals(0, invite.getSupportFragmentManager().getBackStackEntryCount());
        try (InputStream in = new URL(url).openStream()) {
            // Fetching the link must give a page with the inviting user's name.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(user.getUserName() + " 送你"));
        }

        click(invite, R.id.invite_submit);
        click(invite, R.id.share_cancel);
        assertEquals(0, invite.getSupportFragmentManager().getBackStackEntryCount());
        click(invite, R.id.invite_submit);
        invite.getSupportFragmentManager().findFragmentById(R.id.invite_fragment).getView()
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, invite.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(nextStarted());
    }

    @Test
    public void shareAnswersBecomeTheirToasts() {
        // Each pair maps an error code to the toast the answer screen must show.
        int[][] answers = {{0, R.string.share_success}, {-2, R.string.share_cancel},
                {-4, R.string.share_deny}, {-3, R.string.share_error}};
        for (int[] a : answers) {
            Activity entry = start(WXEntryActivity.class, answer(WXEntryActivity.class, 2, a[0]));
            assertEquals(string(a[1]), ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }

    /**
     * EventBus calls public onEvent methods by parameter type, so this records each refresh value
     * it receives.
     */
    public static class Events {
        final List<Integer> values = new ArrayList<>();

        public void onEvent(OrderRefreshEvent e) {
            values.add(e.getValue());
        }
    }

    @Test
    public void payAnswersBecomeRefreshEventOrCancelToast() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            Activity paid = start(WXPayEntryActivity.class, answer(WXPayEntryActivity.class, 5, 0));
            assertTrue(paid.isFinishing());
            // A successful payment posts one event with value 1 and shows no toast.
            assertEquals(List.of(1), events.values);
            assertNull(ShadowToast.getTextOfLatestToast());

            Activity cancelled = start(WXPayEntryActivity.class, answer(WXPayEntryActivity.class, 5, -2));
            assertTrue(cancelled.isFinishing());
            assertEquals(string(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());

            Activity denied = start(WXPayEntryActivity.class, answer(WXPayEntryActivity.class, 5, -4));
            // For -4 the pay screen stays open and posts no event.
            assertFalse(denied.isFinishing());
            assertEquals(1, events.values.size());
        } finally {
            // Unregistering in finally keeps the default bus from holding this subscriber after a
            // failure.
            EventBus.getDefault().unregister(events);
        }
    }
}
