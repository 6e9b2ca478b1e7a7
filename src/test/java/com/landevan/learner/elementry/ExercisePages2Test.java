/*
 * Robolectric tests for the exercises of lessons 8, 9, 11, 12, 13 and 14, each opened through
 * Host.lessonPage and then answered, corrected and reset as a learner would. The helpers work on
 * the page field. Unlike the helpers of the other exercise tests, click never drains the main
 * looper, so the asserts see only what the click handlers do at once. hits counts the "ec=" events
 * under the "Analytics" log tag, so the tests can check that a hit is sent exactly once. Marks are
 * read back through MySQLiteHelper by exercise number.
 */
package com.landevan.learner.elementry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExercisePages2Test {
    private static final int GREEN = Color.parseColor("#04B431");
    private View page;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Returns the view with this id in the current page, typed by the caller; a wrong type throws
     * a ClassCastException where the result is assigned.
     */
    private <T extends View> T at(int id) {
        return page.findViewById(id);
    }

    private void click(int id) {
        at(id).performClick();
    }

    private int mark(int id) {
        return new MySQLiteHelper(page.getContext()).getMark(id).getMarks();
    }

    private int color(int id) {
        return ((TextView) at(id)).getCurrentTextColor();
    }

    /**
     * Counts log entries whose message contains "ec=" followed by the category, so a shorter
     * category also counts the longer ones that begin with it.
     */
    private static int hits(String category) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.contains("ec=" + category)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Replaces the field's text and clicks its check button.
     */
    private void write(int field, String text, int check) {
        ((EditText) at(field)).setText(text);
        click(check);
    }

    @Test
    public void lesson08dTwoChoicesWithResets() {
        page = Host.lessonPage(8, 3);
        // Default colours are read before any click so the resets can be checked against them.
        int radioColor = color(R.id.radio1);
        int blankColor = color(R.id.txtLine3);

        // A wrong pick turns its option red and writes its word, with a trailing space, into the
        // blank txtLine3, which also turns red.
        click(R.id.radio1);
        assertEquals(Color.RED, color(R.id.radio1));
        assertEquals("a ", ((TextView) at(R.id.txtLine3)).getText().toString());
        assertEquals(Color.RED, color(R.id.txtLine3));
        click(R.id.radio2);
        assertEquals(Color.BLACK, color(R.id.radio1));
        assertEquals(GREEN, color(R.id.radio2));
        assertEquals("some ", ((TextView) at(R.id.txtLine3)).getText().toString());
        assertEquals(GREEN, color(R.id.txtLine3));
        // Switching to the right option turns the wrong one black and sets mark 21 to 1.
        assertEquals(1, mark(21));

        // The last pick decides: right first gives mark 22 a 1, and the wrong pick after it takes
        // it back to 0.
        click(R.id.radio3);
        assertEquals(1, mark(22));
        click(R.id.radio4);
        assertEquals(Color.BLACK, color(R.id.radio3));
        assertEquals(Color.RED, color(R.id.radio4));
        assertEquals("informations ", ((TextView) at(R.id.txtLine7)).getText().toString());
        assertEquals(0, mark(22));
        // One hit for each activity, from its single right pick; the wrong pick afterwards sends
        // no further hit.
        assertEquals(1, hits("08 - Nature - Activity 1  MCQ"));
        assertEquals(1, hits("08 - Nature - Activity 2  MCQ"));

        // Each reset button clears only its own question: button1 restores group 1, its colours
        // and the dotted blank, while group 2 keeps radio4.
        click(R.id.button1);
        assertEquals(-1, ((RadioGroup) at(R.id.radioGroup1)).getCheckedRadioButtonId());
        assertEquals(radioColor, color(R.id.radio2));
        assertEquals(".................", ((TextView) at(R.id.txtLine3)).getText().toString());
        assertEquals(blankColor, color(R.id.txtLine3));
        assertEquals(R.id.radio4, ((RadioGroup) at(R.id.radioGroup2)).getCheckedRadioButtonId());
        click(R.id.button2);
        assertEquals(-1, ((RadioGroup) at(R.id.radioGroup2)).getCheckedRadioButtonId());
        assertEquals(radioColor, color(R.id.radio4));
        assertEquals("..................", ((TextView) at(R.id.txtLine7)).getText().toString());
        assertEquals(blankColor, color(R.id.txtLine7));
        // Resets do not touch the stored marks.
        assertEquals(1, mark(21));
    }

    @Test
    public void lesson09bDragPrefixesWithReset() {
        page = Host.lessonPage(9, 1);
        TextView blank1 = at(R.id.txtLine21);
        TextView blank2 = at(R.id.txtLine31);
        TextView dis = at(R.id.txtLine4);
        // Default text colour of a blank, for the check after reset.
        int blankColor = blank1.getCurrentTextColor();

        // A right drop copies the prefix into the blank, turns it green, disables it and empties
        // the source word; mark 23 needs both blanks.
        Host.drop(dis, blank1);
        assertEquals("dis", blank1.getText().toString());
        assertEquals(Color.GREEN, ((ColorDrawable) blank1.getBackground()).getColor());
        assertFalse(blank1.isEnabled());
        assertEquals("", dis.getText().toString());
        assertEquals(0, mark(23));
        Host.drop(at(R.id.txtLine7), blank2);
        assertEquals(Color.GREEN, ((ColorDrawable) blank2.getBackground()).getColor());
        assertEquals(1, mark(23));
        assertEquals(1, hits("09 -Possible and Impossible - Activity 1  Drag and Drop"));

        // The reset refills every blank with dots, enables it again, and restores its bitmap
        // background and text colour. It also gives the sources their prefixes back.
        click(R.id.button);
        assertEquals("...........", blank1.getText().toString());
        assertEquals("...........", blank2.getText().toString());
        assertTrue(blank1.isEnabled() && blank2.isEnabled());
        assertTrue(blank1.getBackground() instanceof BitmapDrawable);
        assertEquals(blankColor, blank1.getCurrentTextColor());
        assertEquals("dis", dis.getText().toString());
        assertEquals("ir", ((TextView) at(R.id.txtLine7)).getText().toString());

        TextView im = at(R.id.txtLine5);
        // A wrong drop colours the blank's background and text red, leaves it enabled and keeps
        // the source word; after the reset it also brings mark 23 back to 0.
        Host.drop(im, blank1);
        assertEquals("im", blank1.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) blank1.getBackground()).getColor());
        assertEquals(Color.RED, blank1.getCurrentTextColor());
        assertTrue(blank1.isEnabled());
        assertEquals("im", im.getText().toString());
        assertEquals(0, mark(23));
        // This category matches every activity 1 event, so the count of 1 also shows that the
        // wrong drop sent no hit.
        assertEquals(1, hits("09 -Possible and Impossible - Activity 1"));
    }

    @Test
    public void lesson11bWhyQuestionsWithResets() {
        page = Host.lessonPage(11, 1);
        // The radios' default colour, for the check after reset.
        int radioColor = color(R.id.radioButton3);

        click(R.id.radioButton3);
        assertEquals(Color.RED, color(R.id.radioButton3));
        click(R.id.radioButton4);
        assertEquals(Color.BLACK, color(R.id.radioButton3));
        assertEquals(GREEN, color(R.id.radioButton4));
        assertEquals(1, mark(28));
        // Going back to the wrong option lowers the mark again.
        click(R.id.radioButton3);
        assertEquals(0, mark(28));

        click(R.id.radioButton7);
        assertEquals(GREEN, color(R.id.radioButton7));
        assertEquals(1, mark(29));
        click(R.id.radioButton8);
        assertEquals(Color.BLACK, color(R.id.radioButton7));
        assertEquals(Color.RED, color(R.id.radioButton8));
        assertEquals(0, mark(29));
        assertEquals(1, hits("11 - Why didn\u2019t you? - Activity 1  MCQ"));
        assertEquals(1, hits("11 - Why didn\u2019t you? - Activity 2  MCQ"));

        // button resets radioGroup2 and its colours only; radioGroup1 keeps radioButton8 until
        // button2 is clicked.
        click(R.id.button);
        assertEquals(-1, ((RadioGroup) at(R.id.radioGroup2)).getCheckedRadioButtonId());
        assertEquals(radioColor, color(R.id.radioButton4));
        assertEquals(R.id.radioButton8, ((RadioGroup) at(R.id.radioGroup1)).getCheckedRadioButtonId());
        click(R.id.button2);
        assertEquals(-1, ((RadioGroup) at(R.id.radioGroup1)).getCheckedRadioButtonId());
        assertEquals(radioColor, color(R.id.radioButton8));
    }

    @Test
    public void lesson12eTapNounsAndChooseWithResets() {
        page = Host.lessonPage(12, 4);
        TextView passage = at(R.id.txtLine21);
        TextView hint = at(R.id.txtLine16);
        int[] lines = {R.id.txtLine6, R.id.txtLine7, R.id.txtLine8, R.id.txtLine9, R.id.txtLine10,
                R.id.txtLine11, R.id.txtLine12, R.id.txtLine13, R.id.txtLine14};
        // Tap targets in passage order; "gas stove" is listed twice because the search resumes
        // after each match and so reaches its second occurrence.
        String[] words = {"kitchen", "gas stove", "gas stove", "4 burners", "kitchen-table",
                "12 eggs", "fridge", "jar", "coffee table"};
        // What each line shows after its tap; the tap on "kitchen-table" shows "kitchen table".
        String[] found = {"kitchen", "gas stove", "gas stove", "4 burners", "kitchen table",
                "12 eggs", "fridge", "jar", "coffee table"};
        int lineColor = color(lines[0]);

        // Tapping a word that does not belong shows a red hint.
        tap(passage, "rice", 0);
        assertEquals("It's an Uncountable noun", hint.getText().toString());
        assertEquals(Color.RED, hint.getCurrentTextColor());
        int from = 0;
        for (int i = 0; i < words.length; i++) {
            assertEquals(0, mark(30));
            // The mark is checked before every tap, so it stays 0 until the ninth word; each
            // search starts one past the previous match.
            from = tap(passage, words[i], from) + 1;
        }
        // The right taps clear the hint.
        assertEquals("", hint.getText().toString());
        for (int i = 0; i < lines.length; i++) {
            assertEquals(found[i], ((TextView) at(lines[i])).getText().toString());
            assertEquals(GREEN, color(lines[i]));
        }
        assertEquals(1, mark(30));
        assertEquals(1, hits("12 - How much? How many? - Activity 1  Tapping"));

        // button2 puts the dotted placeholder and the default colour back on every line.
        click(R.id.button2);
        for (int line : lines) {
            assertEquals(" ..............", ((TextView) at(line)).getText().toString());
            assertEquals(lineColor, color(line));
        }

        int radioColor = color(R.id.radioButton1);
        click(R.id.radioButton2);
        assertEquals(Color.RED, color(R.id.radioButton2));
        click(R.id.radioButton1);
        assertEquals(Color.BLACK, color(R.id.radioButton2));
        assertEquals(GREEN, color(R.id.radioButton1));
        // A right pick in the first group alone leaves mark 31 at 0; radioButton5 is needed too.
        assertEquals(0, mark(31));
        click(R.id.radioButton5);
        assertEquals(GREEN, color(R.id.radioButton5));
        assertEquals(1, mark(31));
        // Leaving the first group on the wrong radioButton2 takes mark 31 back to 0, and the
        // activity has sent one hit in total.
        click(R.id.radioButton1);
        click(R.id.radioButton2);
        click(R.id.radioButton5);
        assertEquals(0, mark(31));
        assertEquals(1, hits("12 - How much? How many? - Activity 2  MCQ"));

        click(R.id.button1);
        assertEquals(-1, ((RadioGroup) at(R.id.radio1)).getCheckedRadioButtonId());
        assertEquals(-1, ((RadioGroup) at(R.id.radio2)).getCheckedRadioButtonId());
        assertEquals(radioColor, color(R.id.radioButton1));
        assertEquals(radioColor, color(R.id.radioButton5));
    }

    /** Taps the word as LinkMovementMethod does: runs the span under it. */
    private static int tap(TextView passage, String word, int from) {
        Spanned text = (Spanned) passage.getText();
        // The word must occur at or after from; the returned index lets the caller resume the
        // search past this match.
        int i = text.toString().indexOf(word, from);
        // Takes the first clickable span that covers the word's first character and runs it as a
        // tap would.
        text.getSpans(i, i + 1, ClickableSpan.class)[0].onClick(passage);
        return i;
    }

    @Test
    public void lesson13dPassiveQuestionsWithResets() {
        page = Host.lessonPage(13, 3);

        // The same pattern for lesson 13: the last pick in each group sets that group's mark.
        click(R.id.radioButton5);
        assertEquals(Color.RED, color(R.id.radioButton5));
        assertEquals(0, mark(32));
        click(R.id.radioButton4);
        assertEquals(Color.BLACK, color(R.id.radioButton5));
        assertEquals(GREEN, color(R.id.radioButton4));
        assertEquals(1, mark(32));

        click(R.id.radioButton7);
        assertEquals(GREEN, color(R.id.radioButton7));
        assertEquals(1, mark(33));
        click(R.id.radioButton6);
        assertEquals(Color.BLACK, color(R.id.radioButton7));
        assertEquals(Color.RED, color(R.id.radioButton6));
        assertEquals(0, mark(33));
        assertEquals(1, hits("13 - I was told that... - Activity 1  MCQ"));
        assertEquals(1, hits("13 - I was told that... - Activity 2  MCQ"));

        // Here the reset colour is plain black; button2 clears rg1 only, and button then clears
        // rg2.
        click(R.id.button2);
        assertEquals(-1, ((RadioGroup) at(R.id.rg1)).getCheckedRadioButtonId());
        assertEquals(Color.BLACK, color(R.id.radioButton4));
        assertEquals(R.id.radioButton6, ((RadioGroup) at(R.id.rg2)).getCheckedRadioButtonId());
        click(R.id.button);
        assertEquals(-1, ((RadioGroup) at(R.id.rg2)).getCheckedRadioButtonId());
        assertEquals(Color.BLACK, color(R.id.radioButton6));
        // Mark 32 stays 1 after its reset.
        assertEquals(1, mark(32));
    }

    @Test
    public void lesson14bPastFormsWithResets() {
        page = Host.lessonPage(14, 1);
        String activity1 = "14 - It was getting dark and\u2026\u2026 - Activity 1  Fill the Blanks";

        // A wrong past form turns the field's text red, while "Hit" with a capital is accepted as
        // right.
        write(R.id.editText1, "hitted", R.id.button1);
        assertEquals(Color.RED, color(R.id.editText1));
        write(R.id.editText1, "Hit", R.id.button1);
        assertEquals(GREEN, color(R.id.editText1));
        // Activity 1 needs both fields right: there is no mark and no hit after the first alone,
        // and both come after the second.
        assertEquals(0, mark(34));
        assertEquals(0, hits(activity1));
        write(R.id.editText2, "made", R.id.button2);
        assertEquals(GREEN, color(R.id.editText2));
        assertEquals(1, mark(34));
        assertEquals(1, hits(activity1));

        write(R.id.editText3, "bought", R.id.button3);
        assertEquals(GREEN, color(R.id.editText3));
        assertEquals(1, mark(35));
        assertEquals(1, hits("14 - It was getting dark and\u2026\u2026 - Activity 2  Fill the Blanks"));
        // A wrong answer after a right one sets mark 35 back to 0.
        write(R.id.editText3, "buyed", R.id.button3);
        assertEquals(Color.RED, color(R.id.editText3));
        assertEquals(0, mark(35));

        // button4 clears the two activity 1 fields and turns them black; button5 does the same for
        // editText3 only.
        click(R.id.button4);
        assertEquals("", ((EditText) at(R.id.editText1)).getText().toString());
        assertEquals("", ((EditText) at(R.id.editText2)).getText().toString());
        assertEquals(Color.BLACK, color(R.id.editText1));
        assertEquals(Color.BLACK, color(R.id.editText2));
        assertEquals("buyed", ((EditText) at(R.id.editText3)).getText().toString());
        click(R.id.button5);
        assertEquals("", ((EditText) at(R.id.editText3)).getText().toString());
        assertEquals(Color.BLACK, color(R.id.editText3));
    }
}
