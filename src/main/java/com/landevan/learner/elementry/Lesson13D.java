/*
 * Runs two multiple-choice questions for lesson 13, each a pair of radio buttons in its own group.
 * Picking an answer colors it green or red, plays the right or wrong sound and stores mark 1 or 0
 * for question 32 or 33 through MySQLiteHelper. Only right answers send an analytics event. Each
 * question has one reset button that clears its group and colors.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lesson 13 : I was told that...
 
 Activities
 */

public class Lesson13D extends Fragment{

	Tracker mTracker;
	MediaPlayer mp_r1, mp_r2;
	int score1, score2;


	MySQLiteHelper db;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_13_d, container, false);

		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

		db = new MySQLiteHelper(v.getContext());
		final RadioButton rb = (RadioButton) v.findViewById(R.id.radioButton4);
		final RadioButton rb2 = (RadioButton) v.findViewById(R.id.radioButton5);

		final RadioButton rb3 = (RadioButton) v.findViewById(R.id.radioButton6);
		final RadioButton rb4 = (RadioButton) v.findViewById(R.id.radioButton7);

		final Button bt6 = (Button) v.findViewById(R.id.button);
		final Button bt7 = (Button) v.findViewById(R.id.button2);

		// mp_r1 plays the wrong-answer sound and mp_r2 the correct one; onDestroyView releases
		// both.
		mp_r1 = MediaPlayer.create(v.getContext(), R.raw.wrong);
		mp_r2 = MediaPlayer.create(v.getContext(), R.raw.correct);


		View.OnClickListener rb_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons turn black before this one is colored, so a red left by an earlier
				// wrong pick is cleared; radioButton4 is the right answer to question 32.
				rb.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.BLACK);
				rb.setTextColor(Color.parseColor("#04B431"));
				mp_r2.start();
				EventAnalytics("Activity 1", "MCQ");
				db.updateMark(32, 1);
			}
		};

		View.OnClickListener rb2_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rb.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(32, 0);
			}
		};


		View.OnClickListener rb3_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In the second question radioButton6 is wrong and radioButton7 is right, and both
				// record under question 33.
				rb3.setTextColor(Color.BLACK);
				rb4.setTextColor(Color.BLACK);
				rb3.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(33, 0);
			}
		};

		View.OnClickListener rb4_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rb3.setTextColor(Color.BLACK);
				rb4.setTextColor(Color.BLACK);
				rb4.setTextColor(Color.parseColor("#04B431"));
				mp_r2.start();
				EventAnalytics("Activity 2", "MCQ");
				db.updateMark(33, 1);
			}
		};

		View.OnClickListener bt6_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View pv) {
				// The group is found in the inflated layout v, not in the clicked button pv.
				// Clearing it records no mark, so the stored mark stays as last answered.
				RadioGroup rg2 = (RadioGroup) v.findViewById(R.id.rg2);
				rg2.clearCheck();

				rb3.setTextColor(Color.BLACK);
				rb4.setTextColor(Color.BLACK);
			}
		};


		View.OnClickListener bt7_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View pv) {

				// The button with id button2 resets the first question, while the one with id
				// button resets the second.
				RadioGroup rg1 = (RadioGroup) v.findViewById(R.id.rg1);
				rg1.clearCheck();



				rb.setTextColor(Color.BLACK);
				rb2.setTextColor(Color.BLACK);

			}
		};


		rb.setOnClickListener(rb_click_listener);
		rb2.setOnClickListener(rb2_click_listener);

		rb3.setOnClickListener(rb3_click_listener);
		rb4.setOnClickListener(rb4_click_listener);

		bt6.setOnClickListener(bt6_click_listener);
		bt7.setOnClickListener(bt7_click_listener);

		return v;
	}

	@Override
	public void onDestroyView() {
		// the sounds are made again with the next view
		mp_r1.release();
		mp_r2.release();
		super.onDestroyView();
	}




	/**
	 * Sends one event whose category joins the lesson name, the given label and type, and the
	 * local time formatted as yyyy/MM/dd HH:mm:ss; action and label are the fixed lesson name.
	 */
	private void EventAnalytics(String label,String Type) {

		String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

		mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("13 - I was told that... - " + label + "  " + Type + "  " + timeStamp)
				.setAction("13 - I was told that... -")
				.setLabel("13 - I was told that... -")
				.build());

	}


}
