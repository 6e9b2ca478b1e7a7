/*
 * Runs lesson 14's fill-in-the-blanks activities. Two image buttons play word sounds, and three
 * text fields are each checked by a button against a fixed word. Blanks one and two form activity
 * 1, stored as mark 34 only once both are right; blank three alone is activity 2, stored as mark
 * 35. Two reset buttons clear the fields, and the sound players live only as long as the view.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lesson 14 : It was getting dark and...

 Activities
 */

public class Lesson14B extends Fragment{

	/**
	 * Each becomes 1 when its blank is answered right and goes back to 0 only after EventAnalytics
	 * sees both set.
	 */
	private int score1;
	private int score2;
	Tracker mTracker;
	MediaPlayer mp_ib, mp_ib2;

	MySQLiteHelper db;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_14_b, container, false);

		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

		db = new MySQLiteHelper(v.getContext());

		final EditText et1 = (EditText) v.findViewById(R.id.editText1);
		final EditText et2 = (EditText) v.findViewById(R.id.editText2);
		final EditText et3 = (EditText) v.findViewById(R.id.editText3);

		final Button bt1 = (Button) v.findViewById(R.id.button1);
		final Button bt2 = (Button) v.findViewById(R.id.button2);
		final Button bt3 = (Button) v.findViewById(R.id.button3);
		final Button bt4 = (Button) v.findViewById(R.id.button4);
		final Button bt5 = (Button) v.findViewById(R.id.button5);

		final ImageButton ib1 = (ImageButton) v.findViewById(R.id.imageButton1);
		final ImageButton ib2 = (ImageButton) v.findViewById(R.id.imageButton2);

		mp_ib = MediaPlayer.create(v.getContext(), R.raw.hit);
		mp_ib2 = MediaPlayer.create(v.getContext(), R.raw.make);

		//Button handlers
		View.OnClickListener ib1_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mp_ib.start();
			}
		};

		View.OnClickListener ib2_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mp_ib2.start();

			}
		};

		View.OnClickListener bt1_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only three spellings pass: lower case, capitalized and all caps. So "hIt", or
				// "hit " with a trailing space, is wrong, and a wrong answer turns red but writes
				// no mark.
				if(et1.getText().toString().equals("hit") ||  et1.getText().toString().equals("Hit") || et1.getText().toString().equals("HIT") ){
					et1.setTextColor(Color.parseColor("#04B431"));
					score1 = 1;
					// Example: if the first blank is right while score2 is 0, mark 34 is stored as
					// 0. If the second blank is then right, both scores are 1 and mark 34 becomes
					// 1.
					EventAnalytics(score1, score2);
				} else {
					et1.setTextColor(Color.RED);
				}
			}
		};

		View.OnClickListener bt2_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(et2.getText().toString().equals("made") ||  et2.getText().toString().equals("Made") || et2.getText().toString().equals("MADE") ){
					et2.setTextColor(Color.parseColor("#04B431"));
					score2 = 1;
					EventAnalytics(score1, score2);
				} else {
					et2.setTextColor(Color.RED);
				}
			}
		};

		View.OnClickListener bt3_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(et3.getText().toString().equals("bought") ||  et3.getText().toString().equals("BOUGHT") || et3.getText().toString().equals("Bought") ){
					et3.setTextColor(Color.parseColor("#04B431"));
					EventAnalytics3("Activity 2", "Fill the Blanks");
					// Activity 2 has one blank, so each check writes mark 35 directly and sends
					// the event only when the answer is right.
					db.updateMark(35, 1);
				} else {
					et3.setTextColor(Color.RED);
					db.updateMark(35, 0);
				}
			}
		};


		View.OnClickListener bt4_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears only the text and color; score1 and score2 keep their values, so a blank
				// already answered right still counts toward mark 34.
				et1.setText("");
				et2.setText("");
				et1.setTextColor(Color.BLACK);
				et2.setTextColor(Color.BLACK);
			}
		};

		View.OnClickListener bt5_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et3.setText("");
				et3.setTextColor(Color.BLACK);
			}
		};

		ib1.setOnClickListener(ib1_listener);
		ib2.setOnClickListener(ib2_listener);

		bt1.setOnClickListener(bt1_listener);
		bt2.setOnClickListener(bt2_listener);

		bt3.setOnClickListener(bt3_listener);

		bt4.setOnClickListener(bt4_listener);
		bt5.setOnClickListener(bt5_listener);


		return v;
	}

	@Override
	public void onDestroyView() {
		// the sounds are made again with the next view
		mp_ib.release();
		mp_ib2.release();
		super.onDestroyView();
	}




	/**
	 * Runs after a correct answer to blank one or two. While either score is 0 it writes mark 34
	 * as 0. Once both are 1 it sends the activity 1 event, writes 1 and resets both scores, so the
	 * pair must be answered again before the event is sent again.
	 */
	private void EventAnalytics(int a, int b) {

		if(!(a == 1 & b == 1)){
			db.updateMark(34, 0);
		}

		if(a == 1 & b == 1){

			EventAnalytics3("Activity 1", "Fill the Blanks");

			db.updateMark(34, 1);

			score1 = 0;
			score2 = 0;
		}


	}


	private void EventAnalytics3(String label,String Type) {

		String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

		mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("14 - It was getting dark and……" + " - "+ label + "  " + Type + "  " + timeStamp)
				.setAction("14 - It was getting dark and……" + " -")
				.setLabel("14 - It was getting dark and……" + " -")
				.build());

	}

}
