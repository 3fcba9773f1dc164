/*
 * Base class for Robolectric activity tests. Before each test it starts a backend server, points
 * ApiPaths.baseUrl at it, and swaps ApiClient's shared HTTP thread pool for a single-thread one;
 * after each test it restores the pool and stops the server. Subclasses start activities, click
 * views, follow started intents and call waitUntil so that asynchronous HTTP answers are delivered
 * through the main looper before they assert. call and login reach the backend directly, and login
 * also stores the user in UserSession as the app would.
 */
package com.mirenor.byday.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.mirenor.byday.dao.User;
import com.mirenor.byday.wrap.rest.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.config.ApiPaths;
import backend.BackendServer;
import util.UserSession;

/** Starts the backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    private ExecutorService requestPool;

    /** Requests run one at a time, so their answers arrive in the order they were asked. */
    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        // The value returned by start becomes the base for every request path the app builds from
        // ApiPaths.
        ApiPaths.baseUrl = backend.start(0);
        // The original pool is kept so that stopBackend can put it back, because the client is
        // static and shared by every test.
        requestPool = client().getThreadPool();
        client().setThreadPool(Executors.newSingleThreadExecutor());
    }

    @After
    public void stopBackend() throws Exception {
        // Stops the single-thread executor installed in startBackend and drops any queued requests
        // before the original pool is restored.
        client().getThreadPool().shutdownNow();
        client().setThreadPool(requestPool);
        backend.stop();
    }

    private static AsyncHttpClient client() throws Exception {
        // Reads ApiClient's private static field named "client" by reflection; renaming that field
        // breaks every test built on this class.
        Field field = ApiClient.class.getDeclaredField("client");
        field.setAccessible(true);
        return (AsyncHttpClient) field.get(null);
    }

    /** Runs the main looper until the condition holds; the HTTP answers arrive from other threads. */
    protected static void waitUntil(BooleanSupplier done) {
        // Ten-second limit before the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks posted to the main looper, where HTTP callbacks arrive, then checks
            // the condition and sleeps 10 ms before trying again.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the last started intent names, as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        // Fails when no activity was started or when the started one is another class, and names
        // what was actually found.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        }
        return start(cls, intent);
    }

    /** Runs the layout's refresh listener, as pulling the list down does. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // Reads the listener from the support library's private field mListener, because the
        // layout has no public getter for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Lets the work posted by the click run before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts form fields to the backend stand-in and returns its reply body. */
    protected String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiPaths.baseUrl + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read, because getInputStream would throw,
        // so the error body is returned instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Logs the seed user in on the backend and keeps the session as the app does. */
    protected User login() throws Exception {
        // Uses fixed login form fields and parses the reply body directly as a User.
        User user = JSON.parseObject(call(ApiPaths.loginPath, "telPhone=13800000000&password=123456"), User.class);
        UserSession.setUser(user);
        return user;
    }
}
