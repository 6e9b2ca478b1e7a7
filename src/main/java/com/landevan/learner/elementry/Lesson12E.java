/*
 * Shows one lesson screen with two scored exercises and an audio clip, and records each result
 * through db.updateMark and Google Analytics. onCreateView inflates the layout and wires two
 * three-option radio groups (the multiple-choice exercise, mark 31), a passage split into
 * clickable word ranges (the tapping exercise, mark 30), and play and pause buttons for one
 * MediaPlayer. Each correct pick or tap sets an int flag field to 1 and calls EventAnalytics2 or
 * EventAnalytics1. Those write 1 to the mark only when every flag of that exercise is 1, then send
 * an event and zero the flags; otherwise they write 0. The three MediaPlayer fields are created in
 * onCreateView and are stopped or released in onStop and onDestroyView, so those callbacks rely on
 * the view having been made first.
 */
package com.landevan.learner.elementry;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The whole UI is built in onCreateView. The listeners are anonymous classes that close over final
 * local views and write to the score fields below, so all state shared between clicks lives in
 * those fields.
 */
public class Lesson12E extends Fragment {

	/**
	 * Assigned from the application's default tracker in onCreateView; EventAnalytics reads it, so
	 * no event can be sent before the view exists.
	 */
	Tracker mTracker;
	/**
	 * mp2 plays on a correct multiple-choice pick and mp3 on a wrong one; both are created in
	 * onCreateView and released in onDestroyView.
	 */
	MediaPlayer mp2, mp3;

	/**
	 * Flag for the first multiple-choice question: 1 after rb1 is picked, 0 after rb2 or rb3, and
	 * set back to 0 by EventAnalytics2 once both questions are right.
	 */
	private int score1;
	/**
	 * Flag for the second question, set to 1 by rb4 and to 0 by rb5 or rb6, under the same rule as
	 * score1.
	 */
	private int score2;
	/**
	 * score3 to score11 are the nine tapping flags, one per answer slot a1 to a9 in that order.
	 * Each is set to 1 only by its correct span and returns to 0 only when EventAnalytics1 sees
	 * all nine set.
	 */
	private int score3;
	private int score4;
	private int score5;
	private int score6;
	private int score7;
	private int score8;
	private int score9;
	private int score10;
	private int score11;

	// /// Connect to SQLite Database

	MySQLiteHelper db;
	/**
	 * Lesson audio player, started and paused by the two image buttons and stopped in onStop.
	 */
	MediaPlayer mp1;

	/**
	 * Runs once per created view: finds the views, captures the default text colours, creates the
	 * three players, builds the spanned passage and attaches every listener before returning the
	 * view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the Fragment framework adds the returned view to container
		// itself.
		final View view = inflater.inflate(R.layout.fr_less_12_e, container, false);

		// The cast requires the hosting activity's Application to be AnalyticsApplication; any
		// other Application class makes this line throw ClassCastException.
		AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
		mTracker = application.getDefaultTracker();

		/// Assign Database

		db = new MySQLiteHelper(view.getContext());

		// rb1 to rb3 form the first question; only rb1's handler scores.
		final RadioButton rb1 = (RadioButton) view.findViewById(R.id.radioButton1);
		final RadioButton rb2 = (RadioButton) view.findViewById(R.id.radioButton2);
		final RadioButton rb3 = (RadioButton) view.findViewById(R.id.radioButton3);
		// rb4 to rb6 map to ids radioButton5 to radioButton7, so variable and id numbers differ by
		// one here; rb4 is the scoring option of the second question.
		final RadioButton rb4 = (RadioButton) view.findViewById(R.id.radioButton5);
		final RadioButton rb5 = (RadioButton) view.findViewById(R.id.radioButton6);
		final RadioButton rb6 = (RadioButton) view.findViewById(R.id.radioButton7);

		// button1 (handler1) restores the radio groups and button2 (handler2) blanks the nine
		// answer slots; neither touches the score fields.
		Button resetbutton = (Button) view.findViewById(R.id.button1);
		final Button clearbutton = (Button) view.findViewById(R.id.button2);

		// Receives the clickable passage built further down; its movement method is set after the
		// text.
		final TextView passdata = (TextView) view.findViewById(R.id.txtLine21);

		// a1 to a9 are the nine answer slots filled by correct taps, in the order the answers
		// appear in the passage.
		final TextView a1 = (TextView) view.findViewById(R.id.txtLine6);
		final TextView a2 = (TextView) view.findViewById(R.id.txtLine7);
		final TextView a3 = (TextView) view.findViewById(R.id.txtLine8);
		final TextView a4 = (TextView) view.findViewById(R.id.txtLine9);
		final TextView a5 = (TextView) view.findViewById(R.id.txtLine10);
		final TextView a6 = (TextView) view.findViewById(R.id.txtLine11);
		final TextView a7 = (TextView) view.findViewById(R.id.txtLine12);
		final TextView a8 = (TextView) view.findViewById(R.id.txtLine13);
		final TextView a9 = (TextView) view.findViewById(R.id.txtLine14);

		// Feedback line: wrong taps write a red message here, correct taps clear it.
		final TextView a16 = (TextView) view.findViewById(R.id.txtLine16);

		ImageButton playbutton = (ImageButton) view.findViewById(R.id.imageButton1);
		ImageButton pausebutton = (ImageButton) view.findViewById(R.id.imageButton2);

		Processor3 p = new Processor3();

		/// Save Original Text View Color Palet

		final ColorStateList oldColors = rb1.getTextColors();
		// Both colour lists are captured before any handler recolours a view, so reset and clear
		// can put back the layout's own colours; oldColors1, taken from a1, is reused for all nine
		// answer slots.
		final ColorStateList oldColors1 = a1.getTextColors();

		// Created once here and shared by all six radio handlers.
		mp3 = MediaPlayer.create(view.getContext(), R.raw.wrong);
		mp2 = MediaPlayer.create(view.getContext(), R.raw.correct);

		// The two tagged options are exactly the ones whose handlers set a score to 1.
		rb1.setTag("yes");
		rb4.setTag("yes");

		// Correct pick for question one. All three labels are set black first so an earlier red
		// mark disappears, then rb1 gets the correct colour, mp2 plays and both questions are
		// checked. Example: with score2 already 1, picking rb1 calls EventAnalytics2(1, 1), which
		// writes mark 31 as 1 and zeroes both flags.
		final View.OnClickListener myhandler1 = new View.OnClickListener() {
			public void onClick(View v) {

				rb1.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.BLACK);
				rb3.setTextColor(Color.BLACK);

				// Set after the black reset so this colour is the one that stays.
				rb1.setTextColor(Color.parseColor("#04B431"));

				mp2.start();

				// Only the right pick sets a score. A wrong pick made afterwards clears it again.
				score1 = 1;

				// Passes the fields' current values; EventAnalytics2 may zero the fields, but not
				// these copies.
				EventAnalytics2(score1, score2);

			}
		};

		// Wrong picks recolor, play mp3 and clear their question's score, so mark 31 becomes 0.
		final View.OnClickListener myhandler2 = new View.OnClickListener() {
			public void onClick(View v) {

				rb1.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.BLACK);
				rb3.setTextColor(Color.BLACK);

				rb2.setTextColor(Color.RED);

				mp3.start();

				score1 = 0;
				EventAnalytics2(score1, score2);

			}
		};

		final View.OnClickListener myhandler3 = new View.OnClickListener() {
			public void onClick(View v) {

				rb1.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.BLACK);
				rb3.setTextColor(Color.BLACK);

				rb3.setTextColor(Color.RED);

				mp3.start();

				score1 = 0;
				EventAnalytics2(score1, score2);

			}
		};

		// Question two mirrors question one on rb4 to rb6 and writes score2. Both questions call
		// the same EventAnalytics2 check, so whichever is answered correctly last completes the
		// exercise.
		final View.OnClickListener myhandler4 = new View.OnClickListener() {
			public void onClick(View v) {

				rb4.setTextColor(Color.BLACK);
				rb5.setTextColor(Color.BLACK);
				rb6.setTextColor(Color.BLACK);

				rb4.setTextColor(Color.parseColor("#04B431"));

				mp2.start();

				// Same rule as score1.
				score2 = 1;

				EventAnalytics2(score1, score2);

			}
		};

		final View.OnClickListener myhandler5 = new View.OnClickListener() {
			public void onClick(View v) {

				rb4.setTextColor(Color.BLACK);
				rb5.setTextColor(Color.BLACK);
				rb6.setTextColor(Color.BLACK);

				rb5.setTextColor(Color.RED);

				mp3.start();

				score2 = 0;
				EventAnalytics2(score1, score2);

			}
		};

		final View.OnClickListener myhandler6 = new View.OnClickListener() {
			public void onClick(View v) {

				rb4.setTextColor(Color.BLACK);
				rb5.setTextColor(Color.BLACK);
				rb6.setTextColor(Color.BLACK);

				rb6.setTextColor(Color.RED);

				mp3.start();

				score2 = 0;
				EventAnalytics2(score1, score2);

			}
		};

		// Reset button. clearCheck leaves both groups with no selection and does not fire the
		// radio buttons' click listeners, so score1 and score2 stay as they were.
		final View.OnClickListener handler1 = new View.OnClickListener() {
			public void onClick(View v) {

				// The groups are looked up from the captured root view on each click rather than
				// once at start-up.
				final RadioGroup myradiogroup = (RadioGroup) view.findViewById(R.id.radio1);
				final RadioGroup myradiogroup1 = (RadioGroup) view.findViewById(R.id.radio2);

				myradiogroup.clearCheck();
				myradiogroup1.clearCheck();

				// Restores the colour list captured at start-up rather than plain black, so every
				// state colour of the list comes back.
				rb1.setTextColor(oldColors);
				rb2.setTextColor(oldColors);
				rb3.setTextColor(oldColors);
				rb4.setTextColor(oldColors);
				rb5.setTextColor(oldColors);
				rb6.setTextColor(oldColors);

			}
		};

		// Clear button: puts the placeholder dots back in all nine slots and restores their
		// colour. score3 to score11 keep their values.
		final View.OnClickListener handler2 = new View.OnClickListener() {
			public void onClick(View v) {

				a1.setText(" ..............");
				a1.setTextColor(oldColors1);

				a2.setText(" ..............");
				a2.setTextColor(oldColors1);

				a3.setText(" ..............");
				a3.setTextColor(oldColors1);

				a4.setText(" ..............");
				a4.setTextColor(oldColors1);

				a5.setText(" ..............");
				a5.setTextColor(oldColors1);

				a6.setText(" ..............");
				a6.setTextColor(oldColors1);

				a7.setText(" ..............");
				a7.setTextColor(oldColors1);

				a8.setText(" ..............");
				a8.setTextColor(oldColors1);

				a9.setText(" ..............");
				a9.setTextColor(oldColors1);

			}
		};

		///// Create MediaPlayer Instance Objects

		mp1 = MediaPlayer.create(view.getContext(), R.raw.alibaba);

		// Play continues from where pause left off.
		View.OnClickListener playfm1 = new View.OnClickListener() {
			public void onClick(View arg0) {
				mp1.start();
			}
		};

		View.OnClickListener pausefm1 = new View.OnClickListener() {
			public void onClick(View arg0) {
				mp1.pause();
			}
		};

		SpannableString ss = new SpannableString(
				"There is a lot of rice in Radha\u2019s kitchen, near her gas stove. Radha\u2019s gas stove has 4 burners. On Radha\u2019s kitchen-table there are 12 eggs and a lot of chicken. She has to keep that meat in the fridge. There is a little milk in the jar. Some jam is waiting on the coffee table. Near it, you can see some bread.");

		// Spans for words that are not answers all do the same: clear the feedback line, write the
		// uncountable-noun message and colour it red. They change no score, so a wrong tap never
		// undoes an earlier correct one, unlike a wrong radio pick.
		ClickableSpan mySpannableClickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				// Replaced at once by the next line; only the message is visible.
				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");

				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan3 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan4 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan5 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan6 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan7 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan8 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// A correct tap clears the feedback line, writes the answer into its slot (a1 here) in the
		// correct colour, sets its flag and checks all nine. Tapping the same word twice just sets
		// the same flag again. Example: with the other eight flags at 1, this tap passes nine 1s,
		// so mark 30 becomes 1 and all nine flags return to 0.
		ClickableSpan mySpannableClickableSpan9 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a1.setText("kitchen");
				a1.setTextColor(Color.parseColor("#04B431"));

				score3 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan10 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan11 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Second slot a2 and score4; attached to range 52 to 61, the first "gas stove" in the
		// passage.
		ClickableSpan mySpannableClickableSpan12 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a2.setText("gas stove");
				a2.setTextColor(Color.parseColor("#04B431"));

				score4 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan13 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan14 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Third slot a3 also shows "gas stove"; it is attached to the second occurrence, range 71
		// to 80, and sets score5.
		ClickableSpan mySpannableClickableSpan15 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a3.setText("gas stove");
				a3.setTextColor(Color.parseColor("#04B431"));

				score5 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan16 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Fourth slot a4 and score6, attached to range 85 to 94.
		ClickableSpan mySpannableClickableSpan17 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a4.setText("4 burners");
				a4.setTextColor(Color.parseColor("#04B431"));

				score6 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan18 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan19 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Fifth slot a5 and score7, attached to range 107 to 121, which takes in the hyphenated
		// "kitchen-table" and the space after it.
		ClickableSpan mySpannableClickableSpan20 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a5.setText("kitchen table");
				a5.setTextColor(Color.parseColor("#04B431"));

				score7 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan21 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan22 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Sixth slot a6 and score8, attached to range 131 to 138.
		ClickableSpan mySpannableClickableSpan23 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a6.setText("12 eggs");
				a6.setTextColor(Color.parseColor("#04B431"));

				score8 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan24 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan25 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan26 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan27 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan28 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan29 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan30 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Seventh slot a7 and score9; attached to range 194 to 201, after the spans numbered 32 to
		// 37 in the passage.
		ClickableSpan mySpannableClickableSpan31 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a7.setText("fridge");
				a7.setTextColor(Color.parseColor("#04B431"));

				score9 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan32 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan33 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan34 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan35 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan36 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan37 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan38 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Eighth slot a8 and score10, attached to range 232 to 235.
		ClickableSpan mySpannableClickableSpan39 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a8.setText("jar");
				a8.setTextColor(Color.parseColor("#04B431"));

				score10 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan40 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan41 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan42 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan43 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan44 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan45 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan46 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// Ninth slot a9 and score11, attached to range 264 to 277, the longest scoring range.
		ClickableSpan mySpannableClickableSpan47 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a9.setText("coffee table");
				a9.setTextColor(Color.parseColor("#04B431"));

				score11 = 1;

				EventAnalytics1(score3, score4, score5, score6, score7, score8, score9, score10, score11);

			}
		};

		ClickableSpan mySpannableClickableSpan48 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan49 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan51 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan52 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan53 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan54 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan55 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan56 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan57 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan58 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan59 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan60 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan61 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan62 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		ClickableSpan mySpannableClickableSpan63 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				a16.setText("");
				a16.setText("It's an Uncountable noun");
				a16.setTextColor(Color.RED);

			}
		};

		// With SPAN_EXCLUSIVE_EXCLUSIVE the end index is not part of the range, so 0 to 5 covers
		// the five characters of "There". Most ranges leave out the spaces between words, so a tap
		// on such a space reaches no span.
		ss.setSpan(mySpannableClickableSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan2, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan3, 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan4, 11, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan5, 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan6, 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan7, 23, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan8, 26, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		/// Radha's kitchen

		ss.setSpan(mySpannableClickableSpan9, 34, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan10, 43, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan11, 48, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		//// gas stove

		ss.setSpan(mySpannableClickableSpan12, 52, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Ranges follow the passage's word order, not the variable numbers, which is why span 15
		// is attached before span 14. The same holds later for 17 and 16, 37, 31, 45, 39, 55 and
		// 47.
		ss.setSpan(mySpannableClickableSpan13, 62, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		//// Radhas gas stove 

		ss.setSpan(mySpannableClickableSpan15, 71, 80, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan14, 81, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		//// four brunners

		ss.setSpan(mySpannableClickableSpan17, 85, 94, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan16, 96, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		//// Radhas kitchen table

		ss.setSpan(mySpannableClickableSpan18, 99, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 121 is both the end of this range and the start of the next; with exclusive ends the two
		// do not overlap.
		ss.setSpan(mySpannableClickableSpan20, 107, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan21, 121, 126, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan22, 127, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		/// Egs

		ss.setSpan(mySpannableClickableSpan23, 131, 138, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan24, 139, 142, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan25, 143, 144, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan26, 145, 148, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan27, 149, 151, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan28, 152, 159, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan29, 160, 164, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan30, 165, 168, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Span 37 takes range 169 to 171 here, ahead of spans 32 to 36, so the variable number
		// says nothing about where a span sits in the text.
		ss.setSpan(mySpannableClickableSpan37, 169, 171, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan32, 172, 176, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan33, 177, 181, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan34, 182, 186, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan35, 187, 189, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan36, 190, 193, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan31, 194, 201, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan38, 202, 207, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan45, 208, 210, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan40, 211, 212, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan41, 213, 219, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan42, 220, 224, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan43, 225, 227, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan44, 228, 231, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan39, 232, 235, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Range 237 to 241 follows 232 to 235 with a two-character gap, so a tap on the characters
		// between them reaches no span.
		ss.setSpan(mySpannableClickableSpan55, 237, 241, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan48, 242, 245, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan49, 246, 248, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan51, 249, 256, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan52, 257, 259, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan53, 260, 263, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		/// coffee table

		ss.setSpan(mySpannableClickableSpan47, 264, 277, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan56, 278, 282, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan57, 283, 286, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan58, 287, 290, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan59, 291, 294, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan60, 295, 298, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan61, 299, 303, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(mySpannableClickableSpan62, 304, 309, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		//// Assign Spanned String

		passdata.setText(ss);

		/// Make Text String Clickable	
		
		passdata.setMovementMethod(LinkMovementMethod.getInstance());

		// Listeners are attached last, after all players and spans exist, so no click can reach a
		// field that is not yet set.
		playbutton.setOnClickListener(playfm1);

		pausebutton.setOnClickListener(pausefm1);

		// Click listeners rather than a RadioGroup change listener, so each handler runs on every
		// tap, including a tap on the option that is already checked.
		rb1.setOnClickListener(myhandler1);
		rb2.setOnClickListener(myhandler2);
		rb3.setOnClickListener(myhandler3);
		rb4.setOnClickListener(myhandler4);
		rb5.setOnClickListener(myhandler5);
		rb6.setOnClickListener(myhandler6);
		resetbutton.setOnClickListener(handler1);
		clearbutton.setOnClickListener(handler2);

		return view;
	}

	/**
	 * Releases all three players; the fields still point at them until the next onCreateView
	 * replaces them, and a released player cannot be used again.
	 */
	@Override
	public void onDestroyView() {
		// the sounds are made again with the next view
		mp1.release();
		mp2.release();
		mp3.release();
		super.onDestroyView();
	}

	/**
	 * Only mp1 is stopped here; mp2 and mp3 are left alone. The isPlaying guard means a paused
	 * clip is not stopped and keeps its position.
	 */
	@Override public void onStop() {
		if (mp1.isPlaying()) {
			mp1.stop();
			// a stopped player plays again only once it is prepared again
			mp1.prepareAsync();
		}

		super.onStop();

	}

	/**
	 * Completes the multiple-choice exercise when both arguments are 1: sends the Activity 2
	 * event, writes 1 for mark 31 and zeroes score1 and score2; any other pair writes 0. Example:
	 * picking only rb1 gives (1, 0) and writes 0; a later rb4 pick gives (1, 1) and writes 1.
	 * Because the flags are then zeroed, a further single pick writes 0 again until both right
	 * options are picked anew.
	 */
	private void EventAnalytics2(int level1, int level2) {
		final boolean n1 = level1 == 1;
		final boolean n2 = level2 == 1;

		// & on booleans evaluates both sides and gives the same result as && here.
		if (n1 & n2) {
			EventAnalytics("Activity 2", "MCQ");

			db.updateMark(31, 1);

			score1 = 0;
			score2 = 0;

		} else

			db.updateMark(31, 0);

	}

	/**
	 * Same scheme for the nine tapping flags and mark 30: any flag that is not 1 writes 0. Every
	 * correct tap writes the mark, so the database receives a 0 for each of the first eight taps.
	 * The ninth gives nine 1s, sends the Activity 1 event, writes 1 and zeroes all nine flags.
	 */
	private void EventAnalytics1(int check1, int check2, int check3, int check4, int check5, int check6, int check7, int check8, int check9) {
		final boolean n1 = check1 == 1;
		final boolean n2 = check2 == 1;
		final boolean n3 = check3 == 1;
		final boolean n4 = check4 == 1;
		final boolean n5 = check5 == 1;
		final boolean n6 = check6 == 1;
		final boolean n7 = check7 == 1;
		final boolean n8 = check8 == 1;
		final boolean n9 = check9 == 1;

		if (n1 & n2 & n3 & n4 & n5 & n6 & n7 & n8 & n9) {
			EventAnalytics("Activity 1", "Tapping");

			// The event is sent before this write, and the flags are cleared only after both.
			db.updateMark(30, 1);

			score3 = 0;
			score4 = 0;
			score5 = 0;
			score6 = 0;
			score7 = 0;
			score8 = 0;
			score9 = 0;
			score10 = 0;
			score11 = 0;

		} else

			db.updateMark(30, 0);

	}

	/**
	 * The first argument carries the activity name ("Activity 1" or "Activity 2"). The
	 * timestamp uses a four-digit year and a 24-hour clock in the device's
	 * default time zone and locale.
	 */
	private void EventAnalytics(String activity, String taskname) {
		// Formatted when the event is sent, so each event carries the moment its exercise was
		// completed.
		String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

		// Only the category varies. For ("Activity 2", "MCQ") it is the lesson prefix, "Activity
		// 2", two spaces, "MCQ", two spaces and the timestamp; action and label are both the fixed
		// lesson prefix.
		mTracker.send(new HitBuilders.EventBuilder().setCategory("12 - How much? How many? - " + activity + "  " + taskname + "  " + date).setAction("12 - How much? How many? - ").setLabel("12 - How much? How many? - ").build());
	}

}
