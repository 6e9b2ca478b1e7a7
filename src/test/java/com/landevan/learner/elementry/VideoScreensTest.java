/*
 * Presses every play button in the lessons and in HelpActivity and follows the video screen each
 * one opens. It checks that the VideoView is started on the right raw resource. It also checks
 * that the last "Analytics" log entry is a screenview hit naming that video. Host.start gives
 * MediaPlayer a fixed length, so the videos can start without real media.
 */
package com.landevan.learner.elementry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    // lesson and page letter of every page with a play button; it plays raw/less_<lesson>_<letter>
    private static final String[] PAGES = {"1a", "1b", "3a", "3b", "3c", "4a", "4b", "5a", "5b", "5c",
            "5d", "6a", "6b", "6c", "7a", "8b", "8c", "9a", "10a", "11a", "13a", "13c", "14a", "15a",
            "15b", "16a", "17a", "18a", "18b", "19a", "20a"};

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void lessonPlayButtonsOpenTheirPlayingVideos() throws Exception {
        // view numbers the play pages within one lesson, from 1, so PAGES must keep each lesson's
        // pages together and in order.
        int lastLesson = 0, view = 0;
        for (String p : PAGES) {
            // For "13c": lesson 13, letter 'c', page index 2; after "13a" it is the lesson's view
            // 2.
            int lesson = Integer.parseInt(p.substring(0, p.length() - 1));
            char letter = p.charAt(p.length() - 1);
            view = lesson == lastLesson ? view + 1 : 1;
            lastLesson = lesson;
            View page = Host.lessonPage(lesson, letter - 'a');
            page.findViewById(R.id.play_button).performClick();
            // The page's context is the main screen, which starts the video screen.
            Activity screen = Host.follow((Activity) page.getContext());
            // Lesson 3's hit carries an extra "Giving Directions -> " segment after the lesson
            // title.
            assertPlays(screen, "less_" + lesson + "_" + letter,
                    String.format("cd=Video~Lesson %02d - ", lesson) + (lesson == 3 ? "Giving Directions -> " : ""),
                    String.format(" -> View - %02d -> ", view));
        }
    }

    @Test
    public void helpPlayButtonsOpenTheHelpVideos() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        int[] buttons = {R.id.play_button1, R.id.play_button2, R.id.play_button3, R.id.play_button4};
        for (int n = 1; n <= 4; n++) {
            help.findViewById(buttons[n - 1]).performClick();
            Activity screen = Host.follow(help);
            // For n = 2 the screen must be HelpVid02 and play help_vid_02.
            assertEquals("HelpVid0" + n, screen.getClass().getSimpleName());
            assertPlays(screen, "help_vid_0" + n, "cd=Video~Help -> Help video " + n);
        }
    }

    private static void assertPlays(Activity screen, String video, String... hitParts) {
        ShadowVideoView player = shadowOf((VideoView) screen.findViewById(R.id.video));
        // The video name serves as the failure message.
        assertEquals(video, ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals("android.resource://com.landevan.learner.elementry/raw/" + video, player.getVideoURIString());
        // An identifier of 0 means no raw resource by that name exists in the package.
        assertNotEquals(video, 0, screen.getResources().getIdentifier(video, "raw", screen.getPackageName()));
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
        // Only the newest entry under the tag is checked: the hit logged when this screen opened.
        String hit = hits.get(hits.size() - 1).msg;
        for (String part : hitParts) {
            assertTrue(video + ": " + hit, hit.contains("t=screenview") && hit.contains(part));
        }
    }
}
