package com.bratalix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bratalix.app.util.ViewUtils;
import com.bratalix.backend.Backend;
import com.bratalix.backend.BackendServer;
import com.easemob.chat.EMChatManager;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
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
        // Cleared before the server starts, so nothing left by the previous test reacts to the new
        // app setup.
        resetStatics();
        // Port 0 lets the system pick a free port; server.port() reports the one actually bound.
        BackendServer server = new BackendServer(new Backend(seed)).start(0);
        pointAppAt(server.port());
        return server;
    }

    /**
     * HostPreferenceActivity's custom environment: saved, then applied on leaving the screen.
     */
    public static void pointAppAt(int port) {
        // commit() writes synchronously, so the values are stored before the settings screen below
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("hostlist", "自定义环境").putString("custom_host", "127.0.0.1")
                .putString("custom_port", String.valueOf(port)).putString("custom_appgateway_host", "127.0.0.1")
                .putString("custom_appgateway_port", String.valueOf(port)).commit();
        // The screen applies these settings only when it is left, so it is taken through its whole
        // lifecycle up to destroy.
        Robolectric.buildActivity(HostPreferenceActivity.class).setup().pause().stop().destroy();
    }

    /**
     * The app's singletons outlive a test in Robolectric; these must not leak into the next: the
     * double-tap guard's time, and the EventBus (its subscribers, sticky events, and its poster
     * to the main looper, which a test that ends with an event still queued leaves stuck).
     */
    static void resetStatics() throws Exception {
        Field lastClick = ViewUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // A time far in the past, so the first tap of a test is never taken as a double tap;
        // halved so that the current time minus it stays inside the long range.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        // Without an instance, the next EventBus.getDefault() builds a fresh bus.
        eventBus.set(null, null);
        BratalixApp.VersionType = 0;
        // Controllers of the previous test's screens would otherwise stay reachable through this
        // map.
        screens.clear();
        Field chat = EMChatManager.class.getDeclaredField("mInstance");
        chat.setAccessible(true);
        chat.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds (the app's calls run on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each of the 500 rounds sleeps 20 ms, so the other threads get at least 10 s of real time
        // before this fails.
        for (int i = 0; i < 500; i++) {
            // Advances the main looper's clock and runs the tasks that fall due, including
            // callbacks that background calls posted back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits until the app made this call the given number of times and its answer has arrived.
     */
    public static void waitForCall(BackendServer server, String path, int times) throws InterruptedException {
        // The count goes up when the server receives the request, before the answer reaches the
        // app. The extra rounds below let the answer arrive and its main-thread callbacks run.
        waitUntil(() -> server.calls(path) >= times);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    /**
     * Keyed by activity instance; only screens opened through start, open or next are in it.
     */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<Activity, ActivityController<?>>();

    /**
     * Opens a screen as the launcher or another app would.
     */
    public static <T extends Activity> T start(Class<T> type) {
        return open(type, null);
    }

    /**
     * Opens a screen by this intent.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Waits for the screen the activity starts, checks it is the expected one and opens it on top:
     * the first one goes to the back (or away if it finished).
     */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) throws InterruptedException {
        // peek leaves the intent queued; getNextStartedActivity then removes it, so the next call
        // sees only later starts.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent by action goes to the screen the manifest gives that action.
        String screen = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(expected.getName(), screen);
        ActivityController<?> controller = screens.get(from);
        if (controller != null) {
            // Pause and stop, as when another screen covers this one; it is destroyed only if it
            // called finish().
            controller.pause().stop();
            if (from.isFinishing()) {
                controller.destroy();
            }
        }
        return open(expected, intent);
    }

    /**
     * The screen on top finished, so this one comes back to the front.
     */
    public static void backTo(Activity screen) {
        screens.get(screen).restart().resume();
    }
}
