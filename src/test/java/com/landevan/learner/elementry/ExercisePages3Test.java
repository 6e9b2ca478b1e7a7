/*
 * Robolectric tests for the ordering lists of lessons 15, 19 and 21, for the choice pages of
 * lessons 10, 16, 17, 18, 20 and 22, and for the release and replay of page sounds. The
 * ShadowMediaPlayer create listener catches every MediaPlayer created during a test into players,
 * which playing() and answer() scan to see which sound is on. answer() picks the right option,
 * then each wrong one, then the right again, checking colours, marks, sound and hits. Ordering
 * lists are solved with drag() and order(), which rely on every row being laid out at once.
 */
package com.landevan.learner.elementry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

// A tall screen, so that every row of the ordering lists is on screen at once.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class ExercisePages3Test {

    private static final int GREEN = Color.parseColor("#04B431");
    /**
     * Text colour of a row that stands in its right place.
     */
    private static final int ROW_GREEN = Color.parseColor("#8BC34A");

    /**
     * Every MediaPlayer created since the last clear, in creation order; cleared in setUp and
     * before each page in the loops.
     */
    private static final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void lesson15OrderThePoem() {
        DynamicListView list = orderingList(15, 3);
        order(list, "When I'm", "The captain", "I'll wear", "My men will all", "I'll keep", "In case",
                "And when", "My men will lash");
        assertRowsGreen(list);
        assertEquals(1, mark(list, 36));
        assertEquals(1, hits("15 - Mechanics of writing - Activity 1  Drag and Drop  "));
        // Moving the first row onto the second puts both out of place: both turn red and mark 36
        // drops to 0.
        drag(list, 0, 1);
        assertEquals(Color.RED, row(list, 0).getCurrentTextColor());
        assertEquals(Color.RED, row(list, 1).getCurrentTextColor());
        assertEquals(0, mark(list, 36));
    }

    @Test
    public void lesson16Skimming() {
        View page = Host.lessonPage(16, 1);
        int[][] options = {{R.id.btn_1_1, R.id.btn_1_2, R.id.btn_1_3},
                {R.id.btn_2_1, R.id.btn_2_2, R.id.btn_2_3}, {R.id.btn_3_1, R.id.btn_3_2, R.id.btn_3_3}};
        int[] marks = {37, 38, 39};
        // right holds the index of the right option for each question, here 1, 0 and 1.
        answer(page, options, new int[] {1, 0, 1}, marks, "16 - Reading at a glance - Activity ");
        resetAll(page, options, marks);
    }

    @Test
    public void lesson17Telephone() {
        View page = Host.lessonPage(17, 1);
        int[][] options = {{R.id.ans_1_1, R.id.ans_1_2}, {R.id.ans_2_1, R.id.ans_2_2},
                {R.id.ans_3_1, R.id.ans_3_2}};
        int[] marks = {40, 41, 42};
        answer(page, options, new int[] {1, 1, 0}, marks, "17 - Hello - Activity ");
        resetAll(page, options, marks);
    }

    @Test
    public void lesson19OrderTheTongueTwister() {
        DynamicListView list = orderingList(19, 1);
        order(list, "There's a hole", "There's a log", "There's a branch", "There's a bump",
                "There's a frog", "There's a tail", "There's a speck", "There's fleck");
        assertRowsGreen(list);
        assertEquals(1, mark(list, 44));
        assertEquals(1, hits("19 - Ready to Twist Your Tongue?!!! - Activity 1  Drag and Drop  "));
        drag(list, 0, 1);
        assertEquals(Color.RED, row(list, 0).getCurrentTextColor());
        assertEquals(Color.RED, row(list, 1).getCurrentTextColor());
        assertEquals(0, mark(list, 44));
    }

    @Test
    public void lesson20Dictionary() {
        View page = Host.lessonPage(20, 1);
        int[][] options = {{R.id.ans_1_1, R.id.ans_1_2, R.id.ans_1_3},
                {R.id.ans_2_1, R.id.ans_2_2, R.id.ans_2_3}, {R.id.ans_3_1, R.id.ans_3_2, R.id.ans_3_3}};
        int[] marks = {45, 46, 47};
        answer(page, options, new int[] {1, 1, 0}, marks, "20 - Using the Dictionary - Activity ");
        resetAll(page, options, marks);
    }

    @Test
    public void lesson21OrderTheECardSteps() {
        DynamicListView list = orderingList(21, 1);
        // two moves leave only the last row right ("Send"): not done yet
        drag(list, 3, 4);
        drag(list, 3, 6);
        assertTrue(row(list, 6).getText().toString().startsWith("Send"));
        assertEquals(ROW_GREEN, row(list, 6).getCurrentTextColor());
        assertEquals(Color.RED, row(list, 3).getCurrentTextColor());
        assertEquals(0, mark(list, 48));
        // A partly right order sends no hit.
        assertEquals(0, hits("21 - I was eagerly waiting - "));
        order(list, "Choose", "Decide", "Type", "Select the option and", "Include", "Select the option to",
                "Send");
        assertRowsGreen(list);
        assertEquals(1, mark(list, 48));
        assertEquals(1, hits("21 - I was eagerly waiting - Activity 1  Drag and Drop  "));
    }

    @Test
    public void lesson10EitherOrNeitherNor() {
        View page = Host.lessonPage(10, 1);
        int[][] options = {{R.id.r11, R.id.r12, R.id.r13}, {R.id.r21, R.id.r22, R.id.r23},
                {R.id.r31, R.id.r32, R.id.r33}};
        answer(page, options, new int[] {1, 0, 2}, new int[] {25, 26, 27},
                "10 - It's your choice - Activity ");
        // The scorecard counts three right answers out of three; one switch to a wrong option
        // takes it to two.
        assertScore(R.id.progressBar10, R.id.tx10, 3, 3);
        click(page, R.id.r32);
        assertScore(R.id.progressBar10, R.id.tx10, 2, 3);
    }

    @Test
    public void lesson18News() {
        View page = Host.lessonPage(18, 2);
        int[][] options = {{R.id.r11, R.id.r12, R.id.r13}};
        answer(page, options, new int[] {1}, new int[] {43}, "18 - News around us - Activity ");
        assertScore(R.id.progressBar18, R.id.tx18, 1, 1);
        click(page, R.id.r11);
        assertScore(R.id.progressBar18, R.id.tx18, 0, 1);
    }

    @Test
    public void lesson22ATeam() {
        View page = Host.lessonPage(22, 1);
        int[][] options = {{R.id.r11, R.id.r12, R.id.r13}, {R.id.r21, R.id.r22, R.id.r23}};
        answer(page, options, new int[] {1, 2}, new int[] {49, 50}, "22 - A Team - Activity ");
        assertScore(R.id.progressBar22, R.id.tx22, 2, 2);
        click(page, R.id.r21);
        assertScore(R.id.progressBar22, R.id.tx22, 1, 2);
    }

    /** Each exercise page lets its players go when its screen closes, as on leaving or turning it. */
    @Test
    public void pagesReleaseTheirSoundsWithTheirScreen() {
        // Each pair is a lesson and a page opened through Host.lessonPage.
        int[][] pages = {{2, 2}, {4, 2}, {6, 4}, {7, 3}, {10, 1}, {11, 1}, {12, 4}, {13, 3}, {16, 1},
                {18, 2}, {22, 1}};
        for (int[] p : pages) {
            players.clear();
            Host.lessonPage(p[0], p[1]);
            // Closing the screen must release every player the page created, leaving each in state
            // END.
            Host.mainScreen.pause().stop().destroy();
            for (MediaPlayer player : players) {
                assertEquals("lesson " + p[0], ShadowMediaPlayer.State.END,
                        ((ShadowMediaPlayer) Shadow.extract(player)).getState());
            }
        }
    }

    /** Lesson audio that the stopped screen stopped plays again when the learner comes back. */
    @Test
    public void lessonAudioPlaysAgainAfterTheScreenStopped() {
        // Each row holds a lesson, a page, the id of its play button and the raw sound that button
        // should play.
        int[][] pages = {{3, 3, R.id.play, R.raw.l3q1}, {6, 4, R.id.play, R.raw.less_6},
                {12, 4, R.id.imageButton1, R.raw.alibaba}};
        for (int[] p : pages) {
            players.clear();
            View page = Host.lessonPage(p[0], p[1]);
            for (MediaPlayer player : players) {
                // as on a device, a call that the player's state doesn't allow puts it in its error state
                ((ShadowMediaPlayer) Shadow.extract(player))
                        .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
            click(page, p[2]);
            assertEquals(p[3], playing());
            // Stopping the screen must silence the sound, and after restart and resume the same
            // button must play the same sound again.
            Host.mainScreen.pause().stop();
            idle();
            assertEquals("lesson " + p[0], 0, playing());
            Host.mainScreen.restart().resume();
            click(page, p[2]);
            assertEquals("lesson " + p[0], p[3], playing());
            Host.mainScreen.pause().stop().destroy();
        }
    }

    /**
     * Per question: the right option (green, the correct sound, mark 1), each wrong one (red, the
     * wrong sound, mark 0), the right one again; each right pick sends that question's numbered hit.
     */
    private static void answer(View page, int[][] options, int[] right, int[] marks, String event) {
        for (int q = 0; q < options.length; q++) {
            int[] ids = options[q];
            // o runs from -1 to the option count. Both ends pick the right option, and the values
            // between pick each wrong one and skip the right. With 3 options and right 1 the picks
            // are 1, 0, 2, 1.
            for (int o = -1; o <= ids.length; o++) {
                int pick = o < 0 || o == ids.length ? right[q] : o;
                if (o == right[q]) {
                    continue;
                }
                // Pausing every sound first lets playing() see only the one this click starts.
                for (MediaPlayer player : players) {
                    if (player.isPlaying()) {
                        player.pause();
                    }
                }
                click(page, ids[pick]);
                for (int k = 0; k < ids.length; k++) {
                    // Only the picked option is coloured, green if right and red if not; all
                    // others are black.
                    int expected = k != pick ? Color.BLACK : pick == right[q] ? GREEN : Color.RED;
                    assertEquals("option " + k + " of question " + q, expected, colour(page, ids[k]));
                }
                assertEquals(pick == right[q] ? 1 : 0, mark(page, marks[q]));
                assertEquals(pick == right[q] ? R.raw.correct : R.raw.wrong, playing());
            }
            // The right option is picked twice, so each question's numbered hit, such as "...
            // Activity 1  MCQ  ", is sent twice.
            assertEquals(2, hits(event + (q + 1) + "  MCQ  "));
        }
    }

    /** The sound that is playing: exactly one of the page's players plays. */
    private static int playing() {
        int sound = 0;
        for (MediaPlayer player : players) {
            if (player.isPlaying()) {
                // A second playing player fails here, since sound is already set.
                assertEquals(0, sound);
                sound = ((ShadowMediaPlayer) Shadow.extract(player)).getSourceResId();
            }
        }
        // 0 when nothing plays, otherwise the raw resource id of the playing source.
        return sound;
    }

    /** Each reset clears its question's pick and colours; the stored marks stay. */
    private static void resetAll(View page, int[][] options, int[] marks) {
        // Fixed to three questions, so options and marks need at least three entries.
        int[] resets = {R.id.reset_btn1, R.id.reset_btn2, R.id.reset_btn3};
        int[] groups = {R.id.grp_1, R.id.grp_2, R.id.grp_3};
        int black = page.getResources().getColor(R.color.ColorBlack);
        for (int q = 0; q < 3; q++) {
            click(page, resets[q]);
            assertEquals(-1, ((RadioGroup) page.findViewById(groups[q])).getCheckedRadioButtonId());
            for (int id : options[q]) {
                assertEquals(black, colour(page, id));
            }
            // answer() ended each question on its right option, so the mark is 1 and the reset
            // must keep it.
            assertEquals(1, mark(page, marks[q]));
        }
    }

    private static void assertScore(int barId, int txId, int score, int max) {
        // Builds a fresh scorecard activity, which shows the stored score on a bar and as text.
        scorecard card = Robolectric.buildActivity(scorecard.class).setup().get();
        ProgressBar bar = (ProgressBar) card.findViewById(barId);
        assertEquals(max, bar.getMax());
        assertEquals(score, bar.getProgress());
        assertEquals(String.valueOf(score), ((TextView) card.findViewById(txId)).getText().toString());
    }

    private static DynamicListView orderingList(int lesson, int page) {
        DynamicListView list = (DynamicListView) Host.lessonPage(lesson, page).findViewById(R.id.dynamic_list_view);
        idle();
        // Every row must be a laid-out child, so that child index equals list position; the tall
        // screen in the config is there for this.
        assertEquals(list.getCount(), list.getChildCount());
        return list;
    }

    /** Long-presses row {@code from}, moves it over row {@code to} and lets go. */
    private static void drag(ListView list, int from, int to) {
        // The long click starts dragging the row; the move goes to the vertical middle of the
        // target row, and the up drops it there.
        list.getChildAt(from).performLongClick();
        View target = list.getChildAt(to);
        // Half the row height past its top, in the list's coordinates, so the pointer is over the
        // target row rather than its edge.
        float y = target.getTop() + target.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    /** As a learner would: from the top, drags the line that belongs in each place onto it. */
    private static void order(ListView list, String... starts) {
        // For each place from the top, drags the first lower row that starts with the expected
        // text onto it; once the place is right, later rows are left alone. For example, rows C,
        // A, B with starts A, B, C become A, C, B and then A, B, C.
        for (int i = 0; i < starts.length; i++) {
            for (int j = i + 1; j < starts.length; j++) {
                if (!text(list, i).startsWith(starts[i]) && text(list, j).startsWith(starts[i])) {
                    drag(list, j, i);
                }
            }
            // Fails with the row's text when no row was found for this place.
            assertTrue(text(list, i), text(list, i).startsWith(starts[i]));
        }
    }

    private static void assertRowsGreen(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("row " + i, ROW_GREEN, row(list, i).getCurrentTextColor());
        }
    }

    private static TextView row(ListView list, int i) {
        // Each row's text sits in a view with id text1.
        return (TextView) list.getChildAt(i).findViewById(R.id.text1);
    }

    private static String text(ListView list, int i) {
        return row(list, i).getText().toString();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        // Drains the main looper so the sounds and other work posted by the click have settled
        // before the asserts.
        idle();
    }

    private static int colour(View page, int id) {
        // Current text colour of a radio option, compared by answer() and resetAll().
        return ((RadioButton) page.findViewById(id)).getCurrentTextColor();
    }

    private static int mark(View view, int id) {
        return new MySQLiteHelper(view.getContext()).getMark(id).getMarks();
    }

    private static int hits(String category) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Counts every log entry containing the category, so the trailing spaces in the
            // categories passed are part of what must match.
            if (item.msg.contains(category)) {
                n++;
            }
        }
        return n;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
