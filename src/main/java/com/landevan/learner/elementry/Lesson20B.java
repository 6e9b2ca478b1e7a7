/*
 * Runs the lesson 20 quiz: three multiple-choice questions with three radio options each. Every
 * option has its own click listener that colors the chosen option (highlight for correct, red for
 * wrong, black for the rest of that question), plays the correct or wrong sound, and overwrites
 * that question's mark record, 45, 46 or 47, with 1 or 0; correct picks also send a timestamped
 * analytics event through EventAnalytics. Reset buttons clear one question's selection and colors
 * without touching its mark. The two sound players are created in onCreateView and released in
 * onDestroyView.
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

public class Lesson20B extends Fragment {

	/**
	 * Fetched from the application in onCreateView; EventAnalytics needs it set before any correct
	 * answer is clicked.
	 */
	Tracker mTracker;
	/**
	 * mp1 holds the wrong-answer sound and mp2 the correct-answer sound; both live only as long as
	 * the fragment's view.
	 */
	MediaPlayer mp1, mp2;
	private int score1,score2,score3;
	MySQLiteHelper db;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Declared final so the reset listeners can look up each RadioGroup in this view later.
		final View view = inflater.inflate(R.layout.fr_less_20_b, container, false);
		
		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

		//initialize the buttons
		Button resetbtn1 = (Button) view.findViewById(R.id.reset_btn1);
		Button resetbtn2 = (Button) view.findViewById(R.id.reset_btn2);
		Button resetbtn3 = (Button) view.findViewById(R.id.reset_btn3);

		//initialize the radio buttons
                final RadioButton rb1_1 = (RadioButton) view.findViewById(R.id.ans_1_1);         
                final RadioButton rb1_2 = (RadioButton) view.findViewById(R.id.ans_1_2);         
                final RadioButton rb1_3 = (RadioButton) view.findViewById(R.id.ans_1_3);

                final RadioButton rb2_1 = (RadioButton) view.findViewById(R.id.ans_2_1);         
                final RadioButton rb2_2 = (RadioButton) view.findViewById(R.id.ans_2_2);         
                final RadioButton rb2_3 = (RadioButton) view.findViewById(R.id.ans_2_3);
		
                final RadioButton rb3_1 = (RadioButton) view.findViewById(R.id.ans_3_1);         
                final RadioButton rb3_2 = (RadioButton) view.findViewById(R.id.ans_3_2);         
                final RadioButton rb3_3 = (RadioButton) view.findViewById(R.id.ans_3_3);

		//tags for correct answers
		rb1_2.setTag("yes");
		rb2_2.setTag("yes");
		rb3_1.setTag("yes");
                
		//tags for wrong answers
		rb1_1.setTag("None");
		rb1_3.setTag("None");
                
		rb2_1.setTag("None");
		rb2_3.setTag("None");
               
		rb3_2.setTag("None");
		rb3_3.setTag("None");

		
		//database
		db = new MySQLiteHelper(view.getContext());	

	
		//Media player
                mp1 = MediaPlayer.create(view.getContext(),R.raw.wrong);
                // Created here each time the view is built and released in onDestroyView, so
                // create and release stay paired.
                mp2 = MediaPlayer.create(view.getContext(),R.raw.correct);

		// Question 1
                
                View.OnClickListener wrongListener1 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                      
		     rb1_1.setTextColor(Color.RED);
                     rb1_2.setTextColor(Color.BLACK);
                     rb1_3.setTextColor(Color.BLACK);
                     mp1.start();
		     // Marks are overwritten on every click, so the last answer given decides the stored
		     // value: a wrong pick after a correct one resets record 45 to 0.
		     db.updateMark(45 ,0);
                   }
                };
                
                View.OnClickListener correctListener1 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
		     rb1_1.setTextColor(Color.BLACK);
                     rb1_2.setTextColor(Color.parseColor("#04B431"));
                     rb1_3.setTextColor(Color.BLACK);
                     mp2.start();

		     // Analytics is sent only for correct picks, once per click, so repeated correct
		     // clicks send repeated events.
		     EventAnalytics("Activity 1", "MCQ");
		     db.updateMark(45, 1);

                   }
                };
                
                View.OnClickListener wrongListener2 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                     rb1_1.setTextColor(Color.BLACK);
                     rb1_2.setTextColor(Color.BLACK);
                     rb1_3.setTextColor(Color.RED);
                     mp1.start();
		     db.updateMark(45, 0);
                   }
                };

		// Question 2

                View.OnClickListener wrongListener3 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                           
                     rb2_1.setTextColor(Color.RED);
                     rb2_2.setTextColor(Color.BLACK);
                     rb2_3.setTextColor(Color.BLACK);
                     mp1.start();
		     db.updateMark(46, 0);
                   }
                };
                
                View.OnClickListener correctListener2 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
		     rb2_1.setTextColor(Color.BLACK);
                     rb2_2.setTextColor(Color.parseColor("#04B431"));
                     rb2_3.setTextColor(Color.BLACK);
                     mp2.start();

		     EventAnalytics("Activity 2", "MCQ");
		     db.updateMark(46, 1);
                   }
                };
                
                View.OnClickListener wrongListener4 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                     rb2_1.setTextColor(Color.BLACK);
                     rb2_2.setTextColor(Color.BLACK);
                     rb2_3.setTextColor(Color.RED);
                     mp1.start();
		     db.updateMark(46, 0);
                   }
                };

		// Question 3

                View.OnClickListener correctListener3 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                    rb3_1.setTextColor(Color.parseColor("#04B431"));
                    rb3_2.setTextColor(Color.BLACK);
                    rb3_3.setTextColor(Color.BLACK);
                    mp2.start();

		   EventAnalytics("Activity 3", "MCQ");
		   db.updateMark(47, 1);
                   }
                };

                View.OnClickListener wrongListener5 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                    rb3_1.setTextColor(Color.BLACK);
                    rb3_2.setTextColor(Color.RED);
                    rb3_3.setTextColor(Color.BLACK);
                    mp1.start();
		    db.updateMark(47, 0);
                   }
                };
                
                View.OnClickListener wrongListener6 = new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                             
                     rb3_1.setTextColor(Color.BLACK);
                     rb3_2.setTextColor(Color.BLACK);
                     rb3_3.setTextColor(Color.RED);
                     mp1.start();
		     db.updateMark(47, 0);
                    }
                };
               
		//Set listners
                rb1_1.setOnClickListener(wrongListener1);
                rb1_2.setOnClickListener(correctListener1);
                rb1_3.setOnClickListener(wrongListener2);

                rb2_1.setOnClickListener(wrongListener3);
                rb2_2.setOnClickListener(correctListener2);
                rb2_3.setOnClickListener(wrongListener4);

                rb3_1.setOnClickListener(correctListener3);
                rb3_2.setOnClickListener(wrongListener5);
                rb3_3.setOnClickListener(wrongListener6);

		//Reset Button listeners
                resetbtn1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The group is looked up at click time through the captured view;
                        // clearCheck unchecks the options while the mark already stored for record
                        // 45 stays as it was.
                        RadioGroup grp = (RadioGroup) view.findViewById(R.id.grp_1);
                        grp.clearCheck();

                        rb1_1.setTextColor(getResources().getColor(R.color.ColorBlack));
                        rb1_2.setTextColor(getResources().getColor(R.color.ColorBlack));
                        rb1_3.setTextColor(getResources().getColor(R.color.ColorBlack));
                         
                    }
                });

		resetbtn2.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        RadioGroup grp = (RadioGroup) view.findViewById(R.id.grp_2);
		        grp.clearCheck();

		        rb2_1.setTextColor(getResources().getColor(R.color.ColorBlack));
		        rb2_2.setTextColor(getResources().getColor(R.color.ColorBlack));
		        rb2_3.setTextColor(getResources().getColor(R.color.ColorBlack)); 
		    }
                });

		resetbtn3.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        RadioGroup grp = (RadioGroup) view.findViewById(R.id.grp_3);
		        grp.clearCheck();

		        rb3_1.setTextColor(getResources().getColor(R.color.ColorBlack));
		        rb3_2.setTextColor(getResources().getColor(R.color.ColorBlack));
		        rb3_3.setTextColor(getResources().getColor(R.color.ColorBlack));    
		    }
		 });

		return view;
	}

	@Override
	public void onDestroyView() {
		// the sounds are made again with the next view
		mp1.release();
		mp2.release();
		super.onDestroyView();
	}

	/**
	 * Builds one event whose category joins the lesson title, the given activity and mode, and the
	 * current local time; for example EventAnalytics("Activity 2", "MCQ") gives a category of "20
	 * - Using the Dictionary - Activity 2  MCQ  " followed by the time.
	 */
	private void EventAnalytics(String activity, String mode) 
	{  
		 String pattern = "yyyy/MM/dd HH:mm:ss";
		 // A new formatter per call, in the default locale and time zone, with 24-hour hours.
		 SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		 String timeStr = formatter.format(new Date());
		 
		 mTracker.send(new HitBuilders.EventBuilder()
		    		.setCategory("20 - Using the Dictionary - " + activity + "  " + mode + "  " + timeStr)
		    		.setAction("20 - Using the Dictionary -")
		    		.setLabel("20 - Using the Dictionary -")
		    		.build()); 
          
	}
}
