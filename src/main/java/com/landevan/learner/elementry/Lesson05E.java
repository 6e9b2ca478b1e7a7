/*
 * Runs a three-question multiple choice for lesson 5 and stores the result as mark 14. Each
 * question has its own listener; a correct answer plays the correct sound, sets that question's
 * score field to 1 and calls EventAnalytics, which writes 1 and sends an analytics event once all
 * three scores are 1. A wrong answer plays the wrong sound and writes 0 at once. The score fields
 * live on the fragment and are shared by all three listeners and EventAnalytics.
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

public class Lesson05E extends Fragment {
	
	/**
	 * Set in onCreateView from the application; used only when all three answers are correct.
	 */
	Tracker mTracker;
	/**
	 * mp1 plays the correct-answer sound and mp2 the wrong-answer sound; both are created per view
	 * and released in onDestroyView.
	 */
	MediaPlayer mp1, mp2;
	/**
	 * Mark store; this page writes only exercise 14.
	 */
	MySQLiteHelper db;
	
	/**
	 * Each score is 1 once its question has been answered correctly; only EventAnalytics clears
	 * them, after a full set. Wrong answers and the reset button leave them unchanged, and
	 * onCreateView does not reset them.
	 */
	private int score1;
	private int score2;
	private int score3;
	

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
		 
        final View rootView = inflater.inflate(
                R.layout.fr_less_05_e, container, false);
          mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
          
          final Processor3 proc = new Processor3();
          
          db = new MySQLiteHelper(rootView.getContext());
          
          mp1 = MediaPlayer.create(rootView.getContext(), R.raw.correct);
          mp2 = MediaPlayer.create(rootView.getContext(), R.raw.wrong);
          
          final RadioButton radioButton11 = (RadioButton) rootView.findViewById(R.id.r11);
      	  final RadioButton radioButton12 = (RadioButton) rootView.findViewById(R.id.r12);
      	  final RadioButton radioButton13 = (RadioButton) rootView.findViewById(R.id.r13);
      	  final RadioButton radioButton21 = (RadioButton) rootView.findViewById(R.id.r21);
      	  final RadioButton radioButton22 = (RadioButton) rootView.findViewById(R.id.r22);
      	  final RadioButton radioButton23 = (RadioButton) rootView.findViewById(R.id.r23);
      	  final RadioButton radioButton31 = (RadioButton) rootView.findViewById(R.id.r31);
      	  final RadioButton radioButton32 = (RadioButton) rootView.findViewById(R.id.r32);
      	  final RadioButton radioButton33 = (RadioButton) rootView.findViewById(R.id.r33);
	  

      	   
      	  // The correct answers are r13, r23 and r32; the other six buttons have no tag, so they
      	  // take the wrong-answer branch.
      	  radioButton13.setTag("yes");
      	  radioButton23.setTag("yes");
      	  radioButton32.setTag("yes");
      	  
      	  
      	  
      	View.OnClickListener choice1 = new View.OnClickListener() {
    		   public void onClick(View v) {

    	    		   // Only this question's three buttons are reset to black before Processor3
    	    		   // handles the tapped one.
    	    		   radioButton11.setTextColor(Color.BLACK);
			      		radioButton12.setTextColor(Color.BLACK);
			      		radioButton13.setTextColor(Color.BLACK);
			      		

			      		proc.processRadioButton(v);
				      		
	    	    		   if(v.getTag()=="yes"){
	    	    			  
						      	  mp1.start();
						      	  score1 = 1;
						      	  EventAnalytics(score1, score2, score3);
	    	    		   } else {
	    	    			 
	    	    			  // A wrong answer writes 0 at once but keeps any scores already
	    	    			  // earned on the other questions.
	    	    			  mp2.start();
	    	    			  db.updateMark(14, 0);
	    	    		   }
	    	    		   
			  
    	       	
    	           }
    	       };
    	       
    	       
    	       
    	     View.OnClickListener choice2 = new View.OnClickListener() {
    		   public void onClick(View v) {
    			   // Same pattern as choice1 for the second question, driving score2.
    			   radioButton21.setTextColor(Color.BLACK);
  			   radioButton22.setTextColor(Color.BLACK);
  			   radioButton23.setTextColor(Color.BLACK);
  			   
  			   proc.processRadioButton(v);
				      		
  	    		   if(v.getTag()=="yes"){     
  	    			   
  	    			   
					      	  mp1.start();
					      	 score2 = 1;
					      	  EventAnalytics(score1, score2, score3);
  	    		   } else {
  	    			  mp2.start();
  	    			  db.updateMark(14, 0);
  	    		   }
  	    		   
	    			  
  	       	
  	           }
  	       };
    	       
 	     View.OnClickListener choice3 = new View.OnClickListener() {
 		   public void onClick(View v) {
 			   // Same pattern as choice1 for the third question, driving score3.
 			   radioButton31.setTextColor(Color.BLACK);
 			   radioButton32.setTextColor(Color.BLACK);
 			   radioButton33.setTextColor(Color.BLACK);

 			   proc.processRadioButton(v);
				      		
 	    		   if(v.getTag()=="yes"){     
 	    			   
 	    			   
					      	  mp1.start();
					      	  score3 = 1;
					      	  EventAnalytics(score1, score2, score3);
 	    		   } else {
 	    			  mp2.start();
 	    			 db.updateMark(14, 0);
 	    		   }
 	    		   
	    			  
 	       	
 	           }
 	       };
  	 
         
 	 final Button button = (Button) rootView.findViewById(R.id.reset);
 		 // Clears the colours and the checked buttons of all three groups; the score fields and
 		 // mark 14 are left as they are.
 		 View.OnClickListener reset = new View.OnClickListener() {
 		        public void onClick(View v) {
 		        	radioButton11.setTextColor(Color.BLACK);
 		      		radioButton12.setTextColor(Color.BLACK);
 		      		radioButton13.setTextColor(Color.BLACK);
 		      		radioButton21.setTextColor(Color.BLACK);
 		      		radioButton22.setTextColor(Color.BLACK);
 		      		radioButton23.setTextColor(Color.BLACK);
 		      		radioButton31.setTextColor(Color.BLACK);
 		      		radioButton32.setTextColor(Color.BLACK);
 		      		radioButton33.setTextColor(Color.BLACK);
 		        	
 		       
 		        	RadioGroup grp1=(RadioGroup) rootView.findViewById(R.id.radio1);
 		        	grp1.clearCheck();
 		        	RadioGroup grp2=(RadioGroup) rootView.findViewById(R.id.radio2);
 		        	grp2.clearCheck();
 		        	RadioGroup grp3=(RadioGroup) rootView.findViewById(R.id.radio3);
 		        	grp3.clearCheck();
 		      		
 		      	
 		        }
 		    };
         
        
  		// Each question's three buttons share one listener, so a tap touches only that question's
  		// score.
  		radioButton11.setOnClickListener(choice1);
  		radioButton12.setOnClickListener(choice1);
  		radioButton13.setOnClickListener(choice1);
  		radioButton21.setOnClickListener(choice2);
  		radioButton22.setOnClickListener(choice2);
  		radioButton23.setOnClickListener(choice2);
  		radioButton31.setOnClickListener(choice3);
  		radioButton32.setOnClickListener(choice3);
  		radioButton33.setOnClickListener(choice3);
        
        button.setOnClickListener(reset);
  	    
	  			
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        mp2.release();
        super.onDestroyView();
    }
    
    // Records the mark and the analytics event only once all three answers are correct.
    private void EventAnalytics(int s1, int s2, int s3){
		// Example: first question right (score1 = 1, nothing written), second wrong (mark 14 = 0),
		// second right (score2 = 1), third right (score3 = 1): all three are now 1, so mark 14
		// becomes 1 and the event is sent.
		if((s1 == 1) & (s2 == 1)& (s3 == 1)){
			db.updateMark(14, 1);
		  String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
		  mTracker.send(new HitBuilders.EventBuilder().setCategory("05 - Permissions - Activity 1  MCQ  "+timeStamp).setAction("05 - Permissions -MCQ").setLabel("05 - Permissions -" + timeStamp).build());
		  // Clearing the scores means another full set of three correct answers is needed before
		  // mark 14 is written as 1 again.
		  score1 = 0;
		  score2 = 0;
		  score3 = 0;
		}
	}
}
