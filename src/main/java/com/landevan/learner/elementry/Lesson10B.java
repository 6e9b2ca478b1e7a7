/*
 * A three-question multiple-choice page with three radio options per question. A tap resets its
 * own question's options to black, colours the chosen one red or #04B431, plays the wrong or
 * correct sound and stores 0 or 1 through MySQLiteHelper; correct taps also send an analytics
 * event. The two MediaPlayers are shared by all nine listeners, created with the view and released
 * with it.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lesson 10 : It's your choice

 Activities
 */

public class Lesson10B extends Fragment{

	Tracker mTracker;
	MediaPlayer mp_r1, mp_r2;

	/**
	 * Created again in each onCreateView; the listeners reach it through this field at tap time.
	 */
	MySQLiteHelper db;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_10_b, container, false);

		// Requires the activity's application to be an AnalyticsApplication; any other class makes
		// this cast throw.
		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

		db = new MySQLiteHelper(v.getContext());
		// The buttons are final so the anonymous listeners below can read them; rNM is question N,
		// option M.
		final RadioButton r11 = (RadioButton) v.findViewById(R.id.r11);
		final RadioButton r12 = (RadioButton) v.findViewById(R.id.r12);
		final RadioButton r13 = (RadioButton) v.findViewById(R.id.r13);

		final RadioButton r21 = (RadioButton) v.findViewById(R.id.r21);
		final RadioButton r22 = (RadioButton) v.findViewById(R.id.r22);
		final RadioButton r23 = (RadioButton) v.findViewById(R.id.r23);

		final RadioButton r31 = (RadioButton) v.findViewById(R.id.r31);
		final RadioButton r32 = (RadioButton) v.findViewById(R.id.r32);
		final RadioButton r33 = (RadioButton) v.findViewById(R.id.r33);

		// mp_r1 plays the wrong sound and mp_r2 the correct one; all options share them.
		mp_r1 = MediaPlayer.create(v.getContext(), R.raw.wrong);
		// With a single player per sound, quick taps reuse that player rather than overlapping two
		// copies.
		mp_r2 = MediaPlayer.create(v.getContext(), R.raw.correct);

		// Each option resets its question to black, then colours itself.
		// Question 1 (r12 correct) is mark 25,
		// question 2 (r21 correct) is mark 26,
		// question 3 (r33 correct) is mark 27.
		// A later tap overwrites the earlier mark with 1 or 0.
		View.OnClickListener r11_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r11.setTextColor(Color.BLACK);
				r12.setTextColor(Color.BLACK);
				r13.setTextColor(Color.BLACK);
				r11.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(25, 0);
			}
		};

		View.OnClickListener r12_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r11.setTextColor(Color.BLACK);
				r12.setTextColor(Color.BLACK);
				r13.setTextColor(Color.BLACK);
				r12.setTextColor(Color.parseColor("#04B431"));
				mp_r2.start();
				// Sent only from the three correct listeners, before the mark is written; wrong
				// taps send nothing.
				EventAnalytics("Activity 1", "MCQ");
				db.updateMark(25, 1);
			}
		};

		View.OnClickListener r13_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r11.setTextColor(Color.BLACK);
				r12.setTextColor(Color.BLACK);
				r13.setTextColor(Color.BLACK);
				r13.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(25, 0);
			}
		};

		View.OnClickListener r21_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r21.setTextColor(Color.BLACK);
				r22.setTextColor(Color.BLACK);
				r23.setTextColor(Color.BLACK);
				// Question 2's answer is its first option, so here the correct sound and colour
				// come from r21 and not from the middle option.
				r21.setTextColor(Color.parseColor("#04B431"));
				mp_r2.start();
				EventAnalytics("Activity 2", "MCQ");
				db.updateMark(26, 1);
			}
		};

		View.OnClickListener r22_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r21.setTextColor(Color.BLACK);
				r22.setTextColor(Color.BLACK);
				r23.setTextColor(Color.BLACK);
				r22.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(26, 0);
			}
		};

		View.OnClickListener r23_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r21.setTextColor(Color.BLACK);
				r22.setTextColor(Color.BLACK);
				r23.setTextColor(Color.BLACK);
				r23.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(26, 0);
			}
		};

		View.OnClickListener r31_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r31.setTextColor(Color.BLACK);
				r32.setTextColor(Color.BLACK);
				r33.setTextColor(Color.BLACK);
				r31.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(27, 0);
			}
		};

		View.OnClickListener r32_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r31.setTextColor(Color.BLACK);
				r32.setTextColor(Color.BLACK);
				r33.setTextColor(Color.BLACK);
				r32.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(27, 0);
			}
		};

		View.OnClickListener r33_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r31.setTextColor(Color.BLACK);
				r32.setTextColor(Color.BLACK);
				r33.setTextColor(Color.BLACK);
				// For question 3 the last option is the correct one.
				r33.setTextColor(Color.parseColor("#04B431"));
				mp_r2.start();
				EventAnalytics("Activity 3", "MCQ");
				db.updateMark(27, 1);
			}
		};

		// Each option has its own listener and none is shared. Moving the correct answer therefore
		// means swapping the sound, colour, event and mark value between two listeners.
		r11.setOnClickListener(r11_click_listener);
		r12.setOnClickListener(r12_click_listener);
		r13.setOnClickListener(r13_click_listener);

		r21.setOnClickListener(r21_click_listener);
		r22.setOnClickListener(r22_click_listener);
		r23.setOnClickListener(r23_click_listener);

		r31.setOnClickListener(r31_click_listener);
		r32.setOnClickListener(r32_click_listener);
		r33.setOnClickListener(r33_click_listener);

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
	 * Joins label and Type into the event category; neither is checked, so any text passed in is
	 * sent as given.
	 */
	private void EventAnalytics(String label,String Type) {

		// The timestamp is local time in the format yyyy/MM/dd HH:mm:ss and goes into the
		// category. Action and label are fixed text, so every event of this lesson shares them.
		String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

		// Example: a correct tap on question 3 sends the category '10 - It's your choice -
		// Activity 3  MCQ  ' plus the timestamp, with two spaces between the parts, together with
		// the shared action and label.
		mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("10 - It's your choice - " + label + "  " + Type + "  " + timeStamp)
				.setAction("10 - It's your choice -")
				.setLabel("10 - It's your choice -")
				.build());
	}
}
