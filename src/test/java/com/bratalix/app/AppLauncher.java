/*
 * Each screen is built and set up with Robolectric, printed and rendered by show. Then the main
 * looper is advanced in 100 ms steps until that screen starts another activity, and that intent
 * builds the next screen. The walk stops after ten screens, after ten seconds of idle time with no
 * new start, or when the intent has no component. The server is stopped in a finally block even if
 * a step throws.
 */
package com.bratalix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bratalix.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the app as its host would: the backend stand-in with the sample seed on a free port, the
 * custom environment pointing at it, then the launcher screen and each screen it opens, printing
 * each one's class and saving a screenshot under target/screens/.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        BackendServer server = TestApp.startBackend(seed);
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // At most 10 screens, so screens that keep starting each other cannot loop forever.
            for (int i = 0; screen != null && i < 10; i++) {
                show(screen, i);
                Intent next = null;
                // Up to 100 steps of 100 ms, ten seconds of simulated time, during which work
                // posted to the main looper runs.
                for (int wait = 0; next == null && wait < 100; wait++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(screen).getNextStartedActivity();
                }
                // The target class is loaded by name and built with the intent, so its extras
                // reach the new screen.
                screen = next == null || next.getComponent() == null ? null : (Activity) Robolectric
                        .buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity screen, int index) throws Exception {
        System.out.println("Screen " + index + ": " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out to exactly 480 by 800 so the drawing fills the
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // The index prefix in the file name makes screenshots sort in visiting order.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + index + "-" + screen.getClass().getSimpleName() + ".png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
