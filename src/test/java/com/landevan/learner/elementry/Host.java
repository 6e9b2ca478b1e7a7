package com.landevan.learner.elementry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubserver.LearnerServer;

/**
 * The host's part, as the device does it: the server stand-in, the media the device knows, and
 * opening the screen that an activity started.
 */
final class Host {

    private Host() {
    }

    static void start() throws Exception {
        try {
            LearnerServer.start(80);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the screen that {@code from} started last, as the system would. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until {@code done} holds, while background work goes on. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
