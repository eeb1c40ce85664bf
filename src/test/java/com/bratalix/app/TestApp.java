package com.bratalix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bratalix.app.util.ViewUtils;
import com.bratalix.backend.Backend;
import com.bratalix.backend.BackendServer;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in with a seed, the app pointed at it the way a user
 * does it, and waiting for the app's background calls.
 */
public class TestApp {

    /**
     * Starts the backend stand-in on a free loopback port and points the app at it.
     */
    public static BackendServer startBackend(String seed) throws Exception {
        resetStatics();
        BackendServer server = new BackendServer(new Backend(seed)).start(0);
        pointAppAt(server.port());
        return server;
    }

    /**
     * HostPreferenceActivity's custom environment: saved, then applied on leaving the screen.
     */
    public static void pointAppAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("hostlist", "自定义环境").putString("custom_host", "127.0.0.1")
                .putString("custom_port", String.valueOf(port)).putString("custom_appgateway_host", "127.0.0.1")
                .putString("custom_appgateway_port", String.valueOf(port)).commit();
        Robolectric.buildActivity(HostPreferenceActivity.class).setup().pause().stop().destroy();
    }

    /**
     * The app's singletons outlive a test in Robolectric; these two must not leak into the next.
     */
    static void resetStatics() throws Exception {
        Field lastClick = ViewUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Runs the main looper until the condition holds (the app's calls run on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits for the screen the activity starts, checks it is the expected one and opens it.
     */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
