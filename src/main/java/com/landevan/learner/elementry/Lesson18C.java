/*
 * A one-question multiple-choice page. Each of three radio buttons marks itself red or #04B431,
 * plays one of two shared sounds and writes 0 or 1 for mark 43 through MySQLiteHelper. The sounds
 * are created in onCreateView and released in onDestroyView, so they last exactly as long as the
 * view. Only the correct choice sends an analytics event, through EventAnalytics.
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
 * Lesson 18 : News around us

 Activities
 */

public class Lesson18C extends Fragment{

	Tracker mTracker;
	MediaPlayer mp_r1, mp_r2;

	MySQLiteHelper db;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_18_c, container, false);

		// The activity's application must be an AnalyticsApplication or this cast throws; the
		// tracker is then used by the correct answer's listener.
		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

		// A new helper is made each time the view is made, and every tap writes through it
		// straight away.
		db = new MySQLiteHelper(v.getContext());
		final RadioButton r11 = (RadioButton) v.findViewById(R.id.r11);
		final RadioButton r12 = (RadioButton) v.findViewById(R.id.r12);
		final RadioButton r13 = (RadioButton) v.findViewById(R.id.r13);

		// mp_r1 plays the wrong sound and mp_r2 the correct one; all options share them.
		mp_r1 = MediaPlayer.create(v.getContext(), R.raw.wrong);
		mp_r2 = MediaPlayer.create(v.getContext(), R.raw.correct);

		// Each option resets its question to black, then colours itself.
		// Question 1 (r12 correct) is mark 43.
		// A later tap overwrites the earlier mark with 1 or 0.
		View.OnClickListener r11_click_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				r11.setTextColor(Color.BLACK);
				r12.setTextColor(Color.BLACK);
				r13.setTextColor(Color.BLACK);
				r11.setTextColor(Color.RED);
				mp_r1.start();
				db.updateMark(43, 0);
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
				// The event goes out before the mark is written, and only for this option, so
				// wrong taps leave no analytics record.
				EventAnalytics("Activity 1", "MCQ");
				db.updateMark(43, 1);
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
				db.updateMark(43, 0);
			}
		};

		r11.setOnClickListener(r11_click_listener);
		r12.setOnClickListener(r12_click_listener);
		r13.setOnClickListener(r13_click_listener);

		return v;
	}

	@Override
	public void onDestroyView() {
		// the sounds are made again with the next view
		mp_r1.release();
		mp_r2.release();
		super.onDestroyView();
	}


	private void EventAnalytics(String label,String Type) {

		// The timestamp is local time in the format yyyy/MM/dd HH:mm:ss and goes into the
		// category. Action and label are fixed text, so every event of this lesson shares them.
		String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

		// Example: a correct tap sends the category '18 - News around us - Activity 1  MCQ  '
		// followed by the timestamp, with two spaces between the parts.
		mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("18 - News around us - " + label + "  " + Type + "  " + timeStamp)
				.setAction("18 - News around us -")
				.setLabel("18 - News around us -")
				.build());
	}
}
