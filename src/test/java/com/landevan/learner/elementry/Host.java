/*
 * Drives the app in Robolectric tests the way a device and its user would. It starts the local
 * LearnerServer once per JVM and gives every MediaPlayer a fixed media length. It also turns the
 * intent an activity started into a fully set-up activity, opens a lesson page through the drawer
 * and the pager, simulates a drop, and polls the main looper until background results arrive.
 * Tests call start in @Before before using the other helpers. Each lessonPage call overwrites the
 * shared mainScreen.
 */
package com.landevan.learner.elementry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubserver.LearnerServer;

/**
 * The host's part, as the device does it: the server stand-in, the media the device knows, and
 * opening the screen that an activity started.
 */
final class Host {

    /** The main screen that {@link #lessonPage} opened last, to stop or close it as the system does. */
    static ActivityController<MainLearnerActivity> mainScreen;

    /**
     * Only static helpers, so no instances.
     */
    private Host() {
    }

    static void start() throws Exception {
        try {
            // The port is fixed, so a later test class in the same JVM gets BindException; it is
            // swallowed and the running server is reused.
            LearnerServer.start(443);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
        // Every data source reports 1000 ms of media with no preparation delay, so players can
        // prepare and start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the screen that {@code from} started last, as the system would. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen; a second follow for the same start finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        // The screen class is loaded from the intent's component, so only explicit intents can be
        // followed; an implicit intent such as a chooser has no component.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The started intent is handed over so the new screen sees its extras; setup takes it to
        // the resumed, visible state.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the main screen, chooses lesson {@code lesson} in the drawer as a learner does, turns
     * to page {@code page} (0 is the first tab) and returns that page's view.
     */
    static View lessonPage(int lesson, int page) {
        // Overwrites any earlier controller; the earlier screen is left as it was.
        mainScreen = Robolectric.buildActivity(MainLearnerActivity.class).setup();
        MainLearnerActivity main = mainScreen.get();
        RecyclerView drawer = (RecyclerView) main.findViewById(R.id.RecyclerView);
        // drawer rows: the header, Home, then the lessons
        drawer.scrollToPosition(lesson + 1);
        // Lets the RecyclerView lay out the scrolled row; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        drawer.findViewHolderForAdapterPosition(lesson + 1).itemView.performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // false skips the smooth scroll so the page is current at once.
        pager.setCurrentItem(page, false);
        // Runs the pending fragment work so the page's fragment has created its view.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView();
    }

    /** Drops {@code dragged} on {@code target}, as a learner's drag that ends there. */
    static void drop(View dragged, View target) {
        // Lets the dragged view run its long-click handling, as a real drag would begin.
        dragged.performLongClick();
        // Only ACTION_DROP is dispatched, with no started or entered events before it; a listener
        // reading getLocalState gets the dragged view.
        target.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setLocalState(dragged).build());
    }

    /** Runs the main looper until {@code done} holds, while background work goes on. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds: each round runs queued main-thread tasks,
        // such as results posted by background work, then sleeps so other threads progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A final idle delivers work that finished during the last sleep before the condition is
        // judged.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
