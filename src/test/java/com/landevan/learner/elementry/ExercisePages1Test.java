/*
 * Robolectric tests that work the exercises of lessons 2 to 7 as a learner would and check what
 * each exercise shows, stores and reports. Each test opens one page through Host.lessonPage and
 * keeps it in page. It then acts on the page only through the helpers at the bottom, which look
 * views up in that page. click and select drain the main looper's queue, so results posted by the
 * page are in place before the asserts. Marks are read back from MySQLiteHelper by exercise
 * number, and analytics hits are found among log entries tagged "Analytics".
 */
package com.landevan.learner.elementry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExercisePages1Test {
    /**
     * Text colour of a correct radio choice; it differs from Color.GREEN, which the tests expect
     * on the backgrounds of right drops, taps and blanks.
     */
    private static final int RIGHT = Color.parseColor("#04B431");
    /**
     * Set at the start of every test; every view helper reads from it, so it must be assigned
     * before the first find.
     */
    private View page;

    @Before
    public void start() throws Exception {
        // Host.start runs before each test, and every Host.lessonPage call below relies on it
        // having run.
        Host.start();
    }

    @Test
    public void lesson02C() {
        page = Host.lessonPage(2, 2);
        click(R.id.b);
        assertEquals(Color.RED, textColor(R.id.b));
        assertEquals("does not", text(R.id.et1));
        // A wrong pick still writes its word into et1 and leaves exercise 4 at mark 0.
        assertEquals(0, mark(4));
        click(R.id.a);
        assertEquals(RIGHT, textColor(R.id.a));
        // Picking the right answer turns the earlier wrong option back to black and raises the
        // stored mark to 1.
        assertEquals(Color.BLACK, textColor(R.id.b));
        assertEquals(1, mark(4));
        assertTrue(sent("02 - Time and Life - Activity 1  MCQ"));
        click(R.id.reset);
        assertEquals(Color.BLACK, textColor(R.id.a));
        assertEquals(-1, ((RadioGroup) find(R.id.radio)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et1));
        // Reset clears the pick, the colours and the blank but never lowers the stored mark.
        assertEquals(1, mark(4));

        click(R.id.e);
        assertEquals(0, mark(5));
        click(R.id.d);
        assertEquals(RIGHT, textColor(R.id.d));
        assertEquals(1, mark(5));
        click(R.id.reset2);
        assertEquals(-1, ((RadioGroup) find(R.id.radio2)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et2));

        // Drop menu: each spinner is coloured as soon as it changes, but mark 6 becomes 1 only
        // once both hold the right item.
        select(R.id.spinner2, 2);
        assertEquals(Color.RED, bg(find(R.id.spinner2)));
        select(R.id.spinner1, 1);
        assertEquals(Color.GREEN, bg(find(R.id.spinner1)));
        assertEquals(0, mark(6));
        select(R.id.spinner2, 1);
        assertEquals(Color.GREEN, bg(find(R.id.spinner2)));
        assertEquals(1, mark(6));
        assertTrue(sent("02 - Time and Life - Activity 3  Drop Menu"));
        click(R.id.reset3);
        assertEquals(0, ((Spinner) find(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) find(R.id.spinner2)).getSelectedItemPosition());
        // After reset the spinner's background is no longer a plain colour, so bg would throw
        // here; instanceof is checked instead.
        assertFalse(find(R.id.spinner1).getBackground() instanceof ColorDrawable);
        assertEquals(1, mark(6));

        View box1 = find(R.id.b1i);
        // Dropping the wrong word shows it in the box on a red background while the tag stays
        // "What", the not-yet-done state.
        Host.drop(find(R.id.b1), box1);
        assertEquals("garden", ((TextView) box1).getText().toString());
        assertEquals(Color.RED, bg(box1));
        assertEquals("What", box1.getTag());
        assertEquals(0, mark(7));
        // words[i] is the right word for boxes[i]. Each right drop turns its box green and sets
        // its tag to "done", and mark 7 reaches 1 only after all five.
        int[] words = {R.id.b2, R.id.b5, R.id.b3, R.id.b4, R.id.b1};
        int[] boxes = {R.id.b1i, R.id.b2i, R.id.b3i, R.id.b4i, R.id.b5i};
        for (int i = 0; i < 5; i++) {
            Host.drop(find(words[i]), find(boxes[i]));
            assertEquals(Color.GREEN, bg(find(boxes[i])));
            assertEquals("done", find(boxes[i]).getTag());
        }
        // Box 1 ends up reading "What", the text its right word b2 puts there in place of the
        // wrong "garden".
        assertEquals("What", ((TextView) box1).getText().toString());
        assertEquals(1, mark(7));
        assertTrue(sent("02 - Time and Life - Activity 4  Drag and Drop"));
        click(R.id.reset4);
        assertEquals("What", box1.getTag());
        assertEquals("", text(R.id.b1i));
        // Reset empties the box and restores its bitmap background, but mark 7 stays at 1.
        assertTrue(box1.getBackground() instanceof BitmapDrawable);
        assertEquals(1, mark(7));
    }

    @Test
    public void lesson03D() {
        page = Host.lessonPage(3, 3);
        View n = find(R.id.n);
        Host.drop(find(R.id.i2), n);
        // A picture dropped on the wrong place colours it 0xFFFF9800 and leaves the place's tag
        // unchanged.
        assertEquals(0xFFFF9800, bg(n));
        assertEquals("bank", n.getTag());
        assertEquals(0, mark(8));
        int[] pictures = {R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5};
        int[] places = {R.id.n, R.id.w, R.id.s, R.id.sw, R.id.ne};
        // Each right drop puts the picture's bitmap on its place and disables the place so it
        // takes no further drops. It also clears the picture's own background to transparent.
        for (int i = 0; i < 5; i++) {
            Host.drop(find(pictures[i]), find(places[i]));
            assertTrue(find(places[i]).getBackground() instanceof BitmapDrawable);
            assertFalse(find(places[i]).isEnabled());
            assertEquals(Color.TRANSPARENT, bg(find(pictures[i])));
        }
        assertEquals(1, mark(8));
        assertTrue(sent("03 - Giving Directions - Activity 2  Drag and Drop"));
        click(R.id.reset);
        assertEquals("bank", n.getTag());
        // Reset gives the place back its 0xFF1565C0 background and enables it again; the pictures
        // get their bitmaps back.
        assertEquals(0xFF1565C0, bg(n));
        assertTrue(n.isEnabled());
        assertTrue(find(R.id.i1).getBackground() instanceof BitmapDrawable);
        assertEquals(1, mark(8));

        click(R.id.a);
        assertEquals(Color.RED, textColor(R.id.a));
        // The blank receives the picked word padded with leading spaces, whether the pick is wrong
        // or right: three before "to", one before "under".
        assertEquals("   to", text(R.id.et));
        assertEquals(0, mark(9));
        click(R.id.c);
        assertEquals(RIGHT, textColor(R.id.c));
        assertEquals(" under", text(R.id.et));
        assertEquals(1, mark(9));
        assertTrue(sent("03 - Giving Directions - Activity 2  MCQ"));
        click(R.id.reset2);
        assertEquals(Color.BLACK, textColor(R.id.c));
        assertEquals(-1, ((RadioGroup) find(R.id.radio)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et));
        assertEquals(1, mark(9));
    }

    @Test
    public void lesson04C() {
        page = Host.lessonPage(4, 2);
        click(R.id.b);
        assertEquals(Color.RED, textColor(R.id.b));
        assertEquals(0, mark(11));
        click(R.id.a);
        assertEquals(RIGHT, textColor(R.id.a));
        assertEquals("  will speak", text(R.id.et));
        assertEquals(1, mark(11));
        assertTrue(sent("04 - Memories and Ambitions - Activity 1  MCQ"));
        click(R.id.reset);
        assertEquals(-1, ((RadioGroup) find(R.id.radio)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et));
        assertEquals(1, mark(11));

        View box1 = find(R.id.b1i);
        Host.drop(find(R.id.button1), box1);
        assertEquals(Color.RED, bg(box1));
        assertEquals(0, mark(12));
        int[] words = {R.id.button2, R.id.button5, R.id.button7, R.id.button3,
                R.id.button6, R.id.button4, R.id.button1};
        int[] boxes = {R.id.b1i, R.id.b2i, R.id.b3i, R.id.b4i, R.id.b5i, R.id.b6i, R.id.b7i};
        for (int i = 0; i < 7; i++) {
            Host.drop(find(words[i]), find(boxes[i]));
            assertEquals(Color.GREEN, bg(find(boxes[i])));
        }
        assertEquals("party", text(R.id.b7i));
        assertEquals(1, mark(12));
        assertTrue(sent("04 - Memories and Ambitions - Activity 2  Drag and Drop"));
        click(R.id.reset2);
        assertEquals("What", box1.getTag());
        assertEquals("", text(R.id.b1i));
        assertTrue(box1.getBackground() instanceof BitmapDrawable);
        assertEquals(1, mark(12));

        click(R.id.c2);
        assertEquals(Color.RED, textColor(R.id.c2));
        assertEquals(0, mark(13));
        click(R.id.b2);
        assertEquals(RIGHT, textColor(R.id.b2));
        assertEquals(1, mark(13));
        click(R.id.reset3);
        assertEquals(-1, ((RadioGroup) find(R.id.radio2)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et2));
        assertEquals(1, mark(13));
    }

    @Test
    public void lesson05E() {
        page = Host.lessonPage(5, 4);
        click(R.id.r11);
        assertEquals(Color.RED, textColor(R.id.r11));
        click(R.id.r13);
        click(R.id.r23);
        // Mark 14 spans all three question rows, so it stays 0 until r32 completes them.
        assertEquals(0, mark(14));
        click(R.id.r32);
        assertEquals(RIGHT, textColor(R.id.r32));
        assertEquals(1, mark(14));
        assertTrue(sent("05 - Permissions - Activity 1  MCQ"));
        click(R.id.reset);
        assertEquals(Color.BLACK, textColor(R.id.r32));
        assertEquals(-1, ((RadioGroup) find(R.id.radio3)).getCheckedRadioButtonId());
        assertEquals(1, mark(14));
        // Reset leaves mark 14 at 1, but a new pick of r21 after it brings the mark back to 0.
        click(R.id.r21);
        assertEquals(0, mark(14));
    }

    @Test
    public void lesson06E() {
        page = Host.lessonPage(6, 4);
        // et1 is right, et2 wrong and et3 empty. Check paints them green, red (and disabled) and
        // 0xFFFFEB3B (still enabled), and mark 15 stays 0.
        setText(R.id.et1, "What");
        setText(R.id.et2, "does");
        click(R.id.check);
        assertEquals(Color.GREEN, bg(find(R.id.et1)));
        assertEquals(Color.RED, bg(find(R.id.et2)));
        assertFalse(find(R.id.et2).isEnabled());
        assertEquals(0xFFFFEB3B, bg(find(R.id.et3)));
        assertTrue(find(R.id.et3).isEnabled());
        assertEquals(0, mark(15));
        // Reset empties the wrong blank et2, makes it white and enables it again.
        click(R.id.reset);
        assertEquals("", text(R.id.et2));
        assertEquals(Color.WHITE, bg(find(R.id.et2)));
        assertTrue(find(R.id.et2).isEnabled());
        setText(R.id.et2, "did");
        setText(R.id.et3, "want");
        click(R.id.check);
        // Even with et2 and et3 now right the mark stays 0. It becomes 1 only after all three
        // blanks are set again, et1 with a leading space, and checked.
        assertEquals(0, mark(15));
        setText(R.id.et1, " What");
        setText(R.id.et2, "did");
        setText(R.id.et3, "want");
        click(R.id.check);
        assertEquals(Color.GREEN, bg(find(R.id.et3)));
        assertEquals(1, mark(15));
        assertTrue(sent("06 - Good Old Days - Activity 1  Fill the Blanks"));

        // Tapping: a wrong word (b2r) turns red, while a right one turns green and its tag becomes
        // "done".
        click(R.id.b2r);
        assertEquals(Color.RED, bg(find(R.id.b2r)));
        assertEquals(0, mark(16));
        click(R.id.b2);
        assertEquals(Color.GREEN, bg(find(R.id.b2)));
        assertEquals("done", find(R.id.b2).getTag());
        // Together with b2, these ten taps raise mark 16 to 1; it stays 0 before the last of them.
        for (int id : new int[] {R.id.b3, R.id.b4, R.id.b5, R.id.b7, R.id.b8, R.id.b9,
                R.id.b10, R.id.b13, R.id.b15, R.id.b16}) {
            click(id);
        }
        assertEquals(1, mark(16));
        assertTrue(sent("06 - Good Old Days - Activity 2  Tapping"));
        click(R.id.reset2);
        // Reset puts back the tag "1" and the bitmap background, and turns the wrong word's text
        // black again.
        assertEquals("1", find(R.id.b2).getTag());
        assertTrue(find(R.id.b2).getBackground() instanceof BitmapDrawable);
        assertEquals(Color.BLACK, textColor(R.id.b2r));
        assertEquals(1, mark(16));

        click(R.id.a);
        assertEquals(Color.RED, textColor(R.id.a));
        assertEquals(0, mark(17));
        click(R.id.b);
        assertEquals(RIGHT, textColor(R.id.b));
        assertEquals(" in a few seconds", text(R.id.et));
        assertEquals(1, mark(17));
        click(R.id.reset3);
        assertEquals(-1, ((RadioGroup) find(R.id.radio)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et));
        assertEquals(1, mark(17));
    }

    @Test
    public void lesson07D() {
        page = Host.lessonPage(7, 3);
        // Checking an empty blank paints it 0xFFFFEB3B and keeps mark 19 at 0.
        click(R.id.check);
        assertEquals(0xFFFFEB3B, bg(find(R.id.editText)));
        assertEquals(0, mark(19));
        // A wrong form turns the blank red and disables it until reset.
        setText(R.id.editText, "expensivest");
        click(R.id.check);
        assertEquals(Color.RED, bg(find(R.id.editText)));
        assertFalse(find(R.id.editText).isEnabled());
        assertEquals(0, mark(19));
        click(R.id.reset);
        assertEquals("", text(R.id.editText));
        assertTrue(find(R.id.editText).isEnabled());
        assertTrue(find(R.id.editText).getBackground() instanceof BitmapDrawable);
        // Only the full answer "Most expensive" turns the blank green and sets mark 19 to 1.
        setText(R.id.editText, "Most expensive");
        click(R.id.check);
        assertEquals(Color.GREEN, bg(find(R.id.editText)));
        assertEquals(1, mark(19));
        assertTrue(sent("07 - Me and My Neighbour - Activity 2  Fill the Blanks"));

        click(R.id.b);
        assertEquals(Color.RED, textColor(R.id.b));
        assertEquals(0, mark(20));
        click(R.id.c);
        assertEquals(RIGHT, textColor(R.id.c));
        assertEquals("   better", text(R.id.et));
        assertEquals(1, mark(20));
        click(R.id.reset2);
        assertEquals(-1, ((RadioGroup) find(R.id.radio2)).getCheckedRadioButtonId());
        assertEquals("", text(R.id.et));
        assertEquals(1, mark(20));
    }

    private View find(int id) {
        return page.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        // Runs everything queued on the main looper, so work that the click posts has finished
        // before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id, int position) {
        // setSelection(int) is shadowed to fire the listener a second time; this path fires once
        ((Spinner) find(id)).setSelection(position, false);
        // Drains the main looper so the selection listener's work is done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly without any click, so nothing is judged until the page's check button
     * is clicked.
     */
    private void setText(int id, String s) {
        ((TextView) find(id)).setText(s);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private int textColor(int id) {
        return ((TextView) find(id)).getCurrentTextColor();
    }

    private int mark(int id) {
        // Reads the stored mark for the exercise number through a new MySQLiteHelper on the page's
        // context.
        return new MySQLiteHelper(page.getContext()).getMark(id).getMarks();
    }

    private static int bg(View v) {
        // Works only on a plain colour background; a bitmap background makes the cast throw, which
        // is why resets are checked with instanceof.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static boolean sent(String category) {
        // True if any log entry tagged "Analytics" contains the category text; it checks presence,
        // not how many hits were sent.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains(category));
    }
}
