/*
 * Lesson 2 practice page with four scored exercises: two multiple-choice sets, two dropdowns that
 * must both be right, and a five-word drag-and-drop sentence. onCreateView builds everything,
 * including the sound players, the analytics tracker, the database helper and one Processor3 that
 * every listener calls before checking view tags. Each outcome is stored with db.updateMark in one
 * slot: 4 and 5 for the question sets, 6 for the dropdown pair and 7 for drag and drop, with 1 for
 * right and 0 otherwise. Four reset buttons each restore one exercise.
 */
package com.landevan.learner.elementry;

import android.content.ClipData;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson02C extends Fragment {
    
	/**
	 * One flag per dropdown, 1 while its last pick was right; EventAnalytics2 reads them as a
	 * pair.
	 */
	private int score1 = 0, score2 = 0;
	
	Tracker mTracker;
	/**
	 * mp1 plays on a right multiple-choice answer and mp2 on a wrong one; both are built per view
	 * and released in onDestroyView.
	 */
	MediaPlayer mp1, mp2;
	
	MySQLiteHelper db;
	
	public Lesson02C() {
		
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

		final View rootView = inflater.inflate(R.layout.fr_less_02_c,
                container, false);

		// The host's application object must be an AnalyticsApplication, or this cast throws
		// ClassCastException.
		mTracker = ((AnalyticsApplication) getActivity().getApplication())
                .getDefaultTracker();
		
		db = new MySQLiteHelper(rootView.getContext());

		final Processor3 proc = new Processor3();
		
		mp1 = MediaPlayer.create(rootView.getContext(),
				R.raw.correct);
		
		mp2 = MediaPlayer.create(rootView.getContext(),
				R.raw.wrong);
				
		// rb1 and rb2 form the first question set and rb3 to rb5 the second; the reset buttons
		// clear them through the groups R.id.radio and R.id.radio2.
		final RadioButton rb1 = (RadioButton) rootView.findViewById(R.id.a);
        final RadioButton rb2 = (RadioButton) rootView.findViewById(R.id.b);
        final RadioButton rb3 = (RadioButton) rootView.findViewById(R.id.c);
        final RadioButton rb4 = (RadioButton) rootView.findViewById(R.id.d);
        final RadioButton rb5 = (RadioButton) rootView.findViewById(R.id.e);
        
        final EditText et1 = (EditText) rootView.findViewById(R.id.et1);
        // The answer boxes are disabled so the learner cannot type, and only the listeners fill in
        // a word.
        et1.setEnabled(false);

        final EditText et2 = (EditText) rootView.findViewById(R.id.et2);
        et2.setEnabled(false);

        final Spinner sp1 = (Spinner) rootView.findViewById(R.id.spinner1);
        final Spinner sp2 = (Spinner) rootView.findViewById(R.id.spinner2);		
		
		// for the multiple choice answer
        rb1.setTag("yes");
        // Tags mark the answers: "yes" on rb1 and rb4 means right, while "2", "3" and "5" choose
        // which wrong word is shown.
        rb4.setTag("yes");
        rb2.setTag("2");
        rb3.setTag("3");
        rb5.setTag("5");
		
        // Click listeners for MCQ 01
        View.OnClickListener onMCQClickListener1 = new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		
        		// Both options of this set go back to black on every click, before
        		// processRadioButton handles the clicked one.
        		rb1.setTextColor(Color.BLACK);
        		rb2.setTextColor(Color.BLACK);
            	            	
            	// process MCQ radio button
				proc.processRadioButton(v);
				
				// check whether answers clicked is correct
				if ( v.getTag() == "yes" ) {
					
					// The == checks above compare references and match because setTag stored the
					// same interned literal; right answers show green text, play mp1 and store 1
					// in slot 4.
					et1.setTextColor(Color.parseColor("#04B431"));
					et1.setText( "  do not");
					mp1.start();
					
					// Google Analytics 
					EventAnalytics("Activity 1", "MCQ");
					
					// update mark in database
					db.updateMark(4, 1);				
				}
				
				// Only tag "2" counts as wrong here, since rb2 is the only other button wired to
				// this listener.
				if ( v.getTag() == "2" ) {
					
					et1.setTextColor(Color.RED);
					et1.setText("does not");
					mp2.start();

					//update mark in database
					db.updateMark(4, 0);

				}		
			}
        };
        
        // Click listeners for MCQ 02
        View.OnClickListener onMCQClickListener2 = new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		
        		rb3.setTextColor(Color.BLACK);
        		rb4.setTextColor(Color.BLACK);
        		rb5.setTextColor(Color.BLACK);
            	            	
            	// process MCQ radio button
				proc.processRadioButton(v);
				
				// check whether answers clicked is correct
				if ( v.getTag() == "yes" ) {
					
					et2.setTextColor(Color.parseColor("#04B431"));
					et2.setText( "   rains");
					mp1.start();
					
					// Google Analytics 
					EventAnalytics("Activity 2", "MCQ");
					
					//update mark in database
					db.updateMark(5, 1);
				}
				
				// Wrong picks rb3 and rb5 each show their own word in red, play mp2 and store 0 in
				// slot 5.
				if ( v.getTag() == "3" ) {
					
					et2.setTextColor(Color.RED);
					et2.setText("   rain");
					mp2.start();

					//update mark in database
					db.updateMark(5, 0);
				}
				
				if ( v.getTag() == "5" ) {
					
					et2.setTextColor(Color.RED);
					et2.setText("  raining");
					mp2.start();

					//update mark in database
					db.updateMark(5, 0);
				}
			}
        };

        // set click listeners to two multiple choice question set
    	rb1.setOnClickListener(onMCQClickListener1);
    	rb2.setOnClickListener(onMCQClickListener1);

		rb3.setOnClickListener(onMCQClickListener2);
		rb4.setOnClickListener(onMCQClickListener2);
		rb5.setOnClickListener(onMCQClickListener2);
    	
		// Position 0 of each list is a blank entry, which is the unanswered state reset3 returns
		// both dropdowns to.
		final String[] items = new String[] {" ", "Do", "Does"};
		final String[] items2 = new String[] {" ", "Visit", "Visits"};
        
        // adapter for simple spinner list
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
				this.getActivity().getApplicationContext(),
				android.R.layout.simple_spinner_dropdown_item, items);
        sp1.setAdapter(adapter1);
        
        ArrayAdapter<String> adapter1a = new ArrayAdapter<String>(
				this.getActivity().getApplicationContext(),
				R.layout.nnspinner, items);
        sp1.setAdapter(adapter1a);
           
        
        // adapter for simple spinner list
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
				this.getActivity().getApplicationContext(),
				android.R.layout.simple_spinner_dropdown_item, items2);
        sp2.setAdapter(adapter2);
           
        ArrayAdapter<String> adapter2a = new ArrayAdapter<String>(
				this.getActivity().getApplicationContext(),
				R.layout.nnspinner, items2);
        sp2.setAdapter(adapter2a);
           
        // set on select listener for 'sp1'
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			// The tag is set to "Do" on every pick, so only processSpinner can turn it into "done"
			// for this pick and a "done" left from an earlier pick never carries over.
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView,
					int pos, long id) {
				
				// Set tag for Spinner 01
				parent.setTag("Do");
				
				// process spinner
				proc.processSpinner(parent, pos, selectedView);
								
				// check whether the answer is correct
				if( parent.getTag().toString().equals("done") ){
					
					// The score rises to 1 here. It returns to 0 when another word is picked,
					// through reset3 or after a full success in EventAnalytics2.
					score1 = 1;
					
					// Example: if score2 is already 1, this call gets (1, 1) and slot 6 becomes 1;
					// with score2 at 0 it stores 0.
					EventAnalytics2(score1, score2);

				}
				else score1 = 0;
				
			}

			// A cleared selection changes nothing, so both scores keep their last values.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
    	
        
        
        // set on select listener for 'sp2'
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			// Mirrors the sp1 listener with the tag "Visit" and score2, so a right pick here
			// completes the pair only if score1 is already 1.
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView,
					int pos, long id) {
				
				// Set tag for Spinner 02
				parent.setTag("Visit");
				
				// process spinner
				proc.processSpinner(parent, pos, selectedView);
				
				// check whether the answer is correct
				if( parent.getTag().toString().equals("done") ){
					
					score2 = 1;
					
					EventAnalytics2(score1, score2);
				}
				else score2 = 0;
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        

        // Button Listener for 'reset3'
    	Button reset3 = (Button) rootView
                .findViewById(R.id.reset3);

        View.OnClickListener resetOCL3 = new View.OnClickListener() {
            
        	@Override
            public void onClick(View v) {
        		
        		// The scores are cleared before setSelection(0) returns each dropdown to its blank
        		// entry; if the position changes, the item-selected listeners run again for
        		// position 0.
        		score1 = 0; score2 = 0;

            	sp1.setSelection(0);
            	sp2.setSelection(0);
            	
        		sp1.setBackgroundDrawable(getResources().getDrawable(
        				android.R.drawable.btn_dropdown));	
        		sp2.setBackgroundDrawable(getResources().getDrawable(
        				android.R.drawable.btn_dropdown));	
            }
        };
        reset3.setOnClickListener(resetOCL3);
    	
		// declaring buttons for drag and drop
        final Button b1 = (Button)rootView.findViewById(R.id.b1);
        final Button b2 = (Button)rootView.findViewById(R.id.b2);
        final Button b3 = (Button)rootView.findViewById(R.id.b3);
        final Button b4 = (Button)rootView.findViewById(R.id.b4);
        final Button b5 = (Button)rootView.findViewById(R.id.b5);

        // dropping zones
        final Button b1i = (Button)rootView.findViewById(R.id.b1i);
        final Button b2i = (Button)rootView.findViewById(R.id.b2i);
        final Button b3i = (Button)rootView.findViewById(R.id.b3i);
        final Button b4i = (Button)rootView.findViewById(R.id.b4i);
        final Button b5i = (Button)rootView.findViewById(R.id.b5i);
        
        // Each drop zone's tag holds one sentence word in order; the drag check needs all five
        // tags to read "done", and reset4 writes these words back.
        b1i.setTag("What");
        b2i.setTag("lives");
        b3i.setTag("in");
        b4i.setTag("our");
        b5i.setTag("garden");
      
        // A long press starts a drag with empty clip data and passes the pressed button as local
        // state, which onDrag casts back to Button.
        View.OnLongClickListener longListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Create a new ClipData.
                ClipData data = ClipData.newPlainText("", "");
                
                // Instantiates the drag shadow builder.
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        v);
                
                // Starts the drag
                v.startDrag(data, // the data to be dragged
                        shadowBuilder, // the drag shadow builder
                        v, // the dragged view as local state
                        0 // flags (not currently used, set to 0)
                );
                return false;
            }
        };
        b1.setOnLongClickListener(longListener);
        b2.setOnLongClickListener(longListener);
        b3.setOnLongClickListener(longListener);
        b4.setOnLongClickListener(longListener);
        b5.setOnLongClickListener(longListener);

        View.OnDragListener dragListener = new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                // Drags started by longListener always carry one of b1 to b5, so this cast holds
                // for them.
                Button temp = (Button) event.getLocalState();
                
                // let the processor handle every drag event
                proc.nnsDragOrder(v, action, temp);
               
                // check whether if all the answers are ok and set proper marks
                if (b1i.getTag().toString().equals("done") &&
                	b2i.getTag().toString().equals("done") &&
                   	b3i.getTag().toString().equals("done") &&
                	b4i.getTag().toString().equals("done") &&
                	b5i.getTag().toString().equals("done") ){
                	
                	// analytics
            		EventAnalytics("Activity 4", "Drag and Drop");		
            		// The check runs on every drag event a zone receives, so slot 7 may be
            		// rewritten several times per drag, and it ends at 1 only while all five tags
            		// read "done".
            		db.updateMark(7, 1);
            		
				}
                else db.updateMark(7, 0);

                // Returning true keeps this zone receiving the rest of the drag's events,
                // including the drop.
                return true;
            }
        };
        b1i.setOnDragListener(dragListener);
        b2i.setOnDragListener(dragListener);
        b3i.setOnDragListener(dragListener);
        b4i.setOnDragListener(dragListener);
        b5i.setOnDragListener(dragListener);

        // Button Listener for 'reset'
    	Button reset = (Button) rootView
                .findViewById(R.id.reset);
        View.OnClickListener resetOCL = new View.OnClickListener() {
            
        	@Override
            public void onClick(View v) {
        		// clearCheck unchecks the options without firing their click listeners, so slot 4
        		// keeps its last stored mark.
        		rb1.setTextColor(Color.BLACK);
            	rb2.setTextColor(Color.BLACK);
            	RadioGroup rg = (RadioGroup) rootView.findViewById(R.id.radio);
            	rg.clearCheck();
            	et1.setText("");
            }
        };
        reset.setOnClickListener(resetOCL);
    	
        // Button Listener for 'reset2'
    	Button reset2 = (Button) rootView
                .findViewById(R.id.reset2);
        View.OnClickListener resetOCL2 = new View.OnClickListener() {
            
        	@Override
            public void onClick(View v) {
        		rb3.setTextColor(Color.BLACK);
            	rb4.setTextColor(Color.BLACK);
            	rb5.setTextColor(Color.BLACK);

        	    RadioGroup rg = (RadioGroup) rootView.findViewById(R.id.radio2);
            	rg.clearCheck();
            	et2.setText("");
            }
        };
        reset2.setOnClickListener(resetOCL2);
        
        // Button Listener for 'reset4'
    	Button reset4 = (Button) rootView
                .findViewById(R.id.reset4);

        View.OnClickListener resetOCL4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	// set tags to default
            	b1i.setTag("What");
            	b2i.setTag("lives");
            	b3i.setTag("in");
            	b4i.setTag("our");
            	b5i.setTag("garden");
        		
            	b1.setText("garden");
        		b1.setTextColor(Color.BLACK);
        		b1.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));

        		b2.setText("What");
        		b2.setTextColor(Color.BLACK);
        		b2.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
        		
        		b3.setText("in");
        		b3.setTextColor(Color.BLACK);
        		b3.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));

        		
        		b4.setText("our");
        		b4.setTextColor(Color.BLACK);
        		b4.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));

        		b5.setText("lives");
        		b5.setTextColor(Color.BLACK);
        		b5.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));


        		b1i.setText("");
        		b1i.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));

        		b2i.setText("");
        		b2i.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));
        		
        		b3i.setText("");
        		b3i.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));

        		
        		b4i.setText("");
        		b4i.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));

        		b5i.setText("");
        		b5i.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));

        		
        		b1i.setEnabled(true);
        		b2i.setEnabled(true);
        		b3i.setEnabled(true);
        		b4i.setEnabled(true);
        		b5i.setEnabled(true);
            }
         
           
        };
        reset4.setOnClickListener(resetOCL4);
        return rootView;

    }

    /**
     * After release() a player cannot be started, so mp1 and mp2 must not be used until
     * onCreateView assigns new ones.
     */
    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        mp2.release();
        super.onDestroyView();
    }

	/**
	 * Stores the dropdown pair as one mark in slot 6, 1 only when a and b are both 1. Example: (1,
	 * 0) stores 0 and leaves the scores alone; (1, 1) sends the Activity 3 event, stores 1 and
	 * zeroes both scores, so the next single right pick stores 0 until its partner is picked right
	 * again.
	 */
	private void EventAnalytics2(int a, int b){
		
		if ((a == 1) & (b == 1)) {

			// Analytics
			EventAnalytics("Activity 3", "Drop Menu");
			
			//update mark in database
			db.updateMark(6, 1);

			score1 = 0; score2 = 0;
		}
		else db.updateMark(6, 0);

	}

	/**
	 * Sends one event whose category joins the fixed lesson prefix, the activity, the exercise
	 * type and the local time as yyyy/MM/dd HH:mm:ss, separated by two spaces; mTracker must
	 * already be set in onCreateView.
	 */
	private void EventAnalytics(String activity, String type) {
		
		String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("02 - Time and Life - " + activity + "  " + type + "  " + date)
                .setAction("02 - Time and Life - ")
                .setLabel("02 - Time and Life -")
                .build());

	}
    
}
