/*
 * Builds the page for three lesson exercises and scores each one into the local database: a
 * three-option choice (mark 11), a drag-and-drop ordering of seven words (mark 12), and a second
 * three-option choice (mark 13). onCreateView inflates the layout, looks up every widget, tags the
 * answers and wires anonymous listeners that all close over the same Processor3, MySQLiteHelper
 * and two sound players. A correct choice writes 1, plays the correct sound and sends an analytics
 * event, while a wrong choice writes 0 and plays the other sound.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson04C extends Fragment {
	
	/**
	 * Set in onCreateView from the application; EventAnalytics sends every event through it.
	 */
	Tracker mTracker;
	/**
	 * mp1 plays the correct-answer sound and mp2 the wrong-answer sound; both are created per view
	 * in onCreateView and released in onDestroyView.
	 */
	MediaPlayer mp1, mp2;
	/**
	 * Mark store; every updateMark call here passes an exercise number (11, 12 or 13) and 1 for
	 * right or 0 for wrong.
	 */
	MySQLiteHelper db;
	
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
		 
        final View rootView = inflater.inflate(
                R.layout.fr_less_04_c, container, false);
          // The cast requires the host's application object to be an AnalyticsApplication, or a
          // ClassCastException is thrown here.
          mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
          
          // This single Processor3 is shared by both choice listeners and the drag listener.
          final Processor3 proc = new Processor3();
          
          db = new MySQLiteHelper(rootView.getContext());
          
          mp1 = MediaPlayer.create(rootView.getContext(), R.raw.correct);
          mp2 = MediaPlayer.create(rootView.getContext(), R.raw.wrong);
          
          final RadioButton radioButton1 = (RadioButton) rootView.findViewById(R.id.a);
      	  final RadioButton radioButton2 = (RadioButton) rootView.findViewById(R.id.b);
      	  final RadioButton radioButton3 = (RadioButton) rootView.findViewById(R.id.c);
      	  final RadioButton radioButton4 = (RadioButton) rootView.findViewById(R.id.a2);
      	  final RadioButton radioButton5 = (RadioButton) rootView.findViewById(R.id.b2);
      	  final RadioButton radioButton6 = (RadioButton) rootView.findViewById(R.id.c2);
      	  
      	  final EditText et = (EditText) rootView.findViewById(R.id.et);
      	  final EditText et2 = (EditText) rootView.findViewById(R.id.et2);
	  
      	  // The two fields only show feedback text written by the choice listeners, so they are
      	  // disabled to stop typing.
      	  et.setEnabled(false);
      	  et2.setEnabled(false);
      	   
      	  // A "yes" tag marks the correct answer of each question (radioButton1 for the first,
      	  // radioButton5 for the second); the numbered tags select which wrong-answer feedback is
      	  // shown.
      	  radioButton1.setTag("yes");
      	  radioButton5.setTag("yes");
      	  
      	  radioButton2.setTag("1");
      	  radioButton3.setTag("2");
      	  radioButton4.setTag("3");
      	  radioButton6.setTag("4");
      	  
      	View.OnClickListener choice = new View.OnClickListener() {
    		   public void onClick(View v) {

    	    		   	// Only the first question's three buttons go back to black before
    	    		   	// Processor3 handles the tapped one.
    	    		   	radioButton1.setTextColor(Color.BLACK);
    	    		   	radioButton2.setTextColor(Color.BLACK);
			      		radioButton3.setTextColor(Color.BLACK);

			      		proc.processRadioButton(v);
				      		
	    	    		   // Example: tapping radioButton1 shows "  will speak" in green, plays
	    	    		   // mp1, logs "Activity 1" and stores mark 11 as 1; tapping radioButton3
	    	    		   // (tag "2") shows "  will come" in red, plays mp2 and stores 0.
	    	    		   if(v.getTag()=="yes"){
						      	  et.setTextColor(Color.parseColor("#04B431"));
						      	  et.setText("  will speak");
						      	  mp1.start();
						      	  EventAnalytics("Activity 1","MCQ");
							      db.updateMark(11, 1);
	    	    		   }
	    	    		   
	    	    		   if(v.getTag()=="1"){
	    	    			  et.setTextColor(Color.RED);
						      et.setText("  is to arrive");
	    	    			  mp2.start();
	    	    			  db.updateMark(11, 0);
	    	    		   }
	    	    		   
	    	    		   if(v.getTag()=="2"){
		      	    			et.setTextColor(Color.RED);
							    et.setText("  will come");
	    	    			  mp2.start();
	    	    			  db.updateMark(11, 0);
	    	    		   }
 	    			  
    	       	
    	           }
    	       };
    	       
    	       // btn1 to btn7 are the word tiles that can be dragged; btn1i to btn7i are the seven
    	       // drop boxes.
    	       final  Button btn1 = (Button)rootView.findViewById(R.id.button1);
    	       final Button btn2 = (Button)rootView.findViewById(R.id.button2);
    	       final Button btn3 = (Button)rootView.findViewById(R.id.button3);
    	       final  Button btn4 = (Button)rootView.findViewById(R.id.button4);
    	       final Button btn5 = (Button)rootView.findViewById(R.id.button5);
    	       final Button btn6 = (Button)rootView.findViewById(R.id.button6);
    	       final Button btn7 = (Button)rootView.findViewById(R.id.button7);
    	      
    	       final Button btn1i = (Button)rootView.findViewById(R.id.b1i);
    	       final Button btn2i = (Button)rootView.findViewById(R.id.b2i);
    	       final Button btn3i = (Button)rootView.findViewById(R.id.b3i);
    	       
    	       final Button btn4i = (Button)rootView.findViewById(R.id.b4i);
    	       final Button btn5i = (Button)rootView.findViewById(R.id.b5i);
    	       final Button btn6i = (Button)rootView.findViewById(R.id.b6i);
    	       
    	       final Button btn7i = (Button)rootView.findViewById(R.id.b7i);

    	       
    	       
    	       // Each drop box starts tagged with the word that belongs in it, in sentence order
    	       // "What will you wear to the party"; the completion check in the drag listener
    	       // instead looks for the tag "done" on all seven.
    	       btn1i.setTag("What");
    	       btn2i.setTag("will");
    	       btn3i.setTag("you");
    	       btn4i.setTag("wear");
    	       btn5i.setTag("to");
    	       btn6i.setTag("the");
    	       btn7i.setTag("party");
    	       
    	        
    	       
    	      
    	       // A long press starts dragging the word button.
    	        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
    	       
    	       
    	       public boolean onLongClick(View v){
    	       
    	       // The clip carries only empty text; the dragged Button itself is passed as local
    	       // state so the drop listener can read it back with getLocalState.
    	       ClipData data = ClipData.newPlainText("", "");
    	       View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
    	       v.startDrag(data, shadowBuilder, v, 0);

    	       
    	       // The drag is already started here; returning false reports the long click as not
    	       // consumed.
    	       return false;
    	       }
    	       };
    	       
    	       
    	       // Activity 2 counts as done once every drop box is filled.
    	       View.OnDragListener reorders = new View.OnDragListener(){
    	  
    	       
    	       public boolean onDrag(View v, DragEvent event){
    	       
    	    	   int action = event.getAction();
    	    	   // The cast holds because only the word tiles start drags, each with itself as
    	    	   // local state.
    	    	   Button word = (Button)event.getLocalState();
    	    	   // Every drag event action reaching any drop box goes to Processor3 with that
    	    	   // box and the dragged word.
    	    	   proc.nnsDragOrder(v, action, word);
    	    	   
    	           // This check runs after every drag event on any of the seven boxes, so mark 12
    	           // is rewritten each time: 1 while all seven tags read "done", 0 otherwise, and
    	           // the analytics event is sent again on each such event.
    	           if(btn1i.getTag().toString().equals("done")&& btn2i.getTag().toString().equals("done")&& btn3i.getTag().toString().equals("done")
    	    		  && btn4i.getTag().toString().equals("done")&& btn5i.getTag().toString().equals("done")&&btn6i.getTag().toString().equals("done")
    	    				  && btn7i.getTag().toString().equals("done")){
    	        	  EventAnalytics("Activity 2","Drag and Drop");
    	    		  db.updateMark(12, 1);
    	          } else {
    	        	  db.updateMark(12, 0);
    	          }
    	      	 
    	       
    	       // Returning true, including for the drag-start action, keeps this box receiving the
    	       // rest of the drag's events.
    	       return true;
    	       
    	       }
    	       
    	       };
    	       

    	        // Tiles only start drags and drop boxes only receive them; the two sets get
    	        // different listeners.
    	        btn1.setOnLongClickListener(longClickListener);
    	        btn2.setOnLongClickListener(longClickListener);
    	        btn3.setOnLongClickListener(longClickListener);
    	        btn4.setOnLongClickListener(longClickListener);
    	        btn5.setOnLongClickListener(longClickListener);
    	        btn6.setOnLongClickListener(longClickListener);
    	        btn7.setOnLongClickListener(longClickListener);
    	        
    	       
    	        btn1i.setOnDragListener(reorders);
    	        btn2i.setOnDragListener(reorders);
    	        btn3i.setOnDragListener(reorders);
    	        btn4i.setOnDragListener(reorders);
    	        btn5i.setOnDragListener(reorders);
    	        btn6i.setOnDragListener(reorders);
    	        btn7i.setOnDragListener(reorders);

    	 
    	  final Button button = (Button) rootView.findViewById(R.id.reset);
  		  View.OnClickListener reset = new View.OnClickListener() {
  		        public void onClick(View v) {
  		        	  // Clears the first question's colours, its checked button in group
  		        	  // R.id.radio and its feedback text; mark 11 keeps its stored value.
  		        	  radioButton1.setTextColor(Color.BLACK);
  		      		  radioButton2.setTextColor(Color.BLACK);
  		      		  radioButton3.setTextColor(Color.BLACK);


  		        	RadioGroup grp=(RadioGroup) rootView.findViewById(R.id.radio);
  		        	grp.clearCheck();
  		      		et.setText("");

  		        }
  		    };
  		    
  		    
  		    final Button button2 = (Button) rootView.findViewById(R.id.reset2);
  		  View.OnClickListener reset2 = new View.OnClickListener() {
  		        public void onClick(View v) {
  		      
  		        	 // Restoring the word tags removes any "done" state, so the completion check
  		        	 // fails until the boxes are filled again.
  		        	 btn1i.setTag("What");
  		      	       btn2i.setTag("will");
  		      	       btn3i.setTag("you");
  		      	       btn4i.setTag("wear");
  		      	       btn5i.setTag("to");
  		      	       btn6i.setTag("the");
  		      	       btn7i.setTag("party");
  		      	       
  		      	       // The tiles get their words back in a fixed mixed order (party, What, wear,
  		      	       // the, will, to, you) with black text and the tile background.
  		      	       btn1.setText("party");
  		    			btn1.setTextColor(Color.BLACK);
  		    			btn1.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );
  		    	    	
  		    			btn2.setText("What");
  		    			btn2.setTextColor(Color.BLACK);
  		    			btn2.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );

  		    			btn3.setText("wear");
  		    			btn3.setTextColor(Color.BLACK);
  		    			btn3.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );

  		    			btn4.setText("the");
  		    			btn4.setTextColor(Color.BLACK);
  		    			btn4.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );

  		    			btn5.setText("will");
  		    			btn5.setTextColor(Color.BLACK);
  		    			btn5.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );

  		    			btn6.setText("to");
  		    			btn6.setTextColor(Color.BLACK);
  		    			btn6.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );

  		    			btn7.setText("you");
  		    			btn7.setTextColor(Color.BLACK);
  		    			btn7.setBackgroundDrawable( getResources().getDrawable(R.drawable.draggles_back) );

  		
  		    			// Each drop box is emptied, given the empty-box background and re-enabled;
  		    			// mark 12 changes only at the next drag event.
  		    			btn1i.setText("");
  		    			btn1i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );
  		    			
  		    			btn2i.setText("");
  		    			btn2i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );
  		    	    	
  		    			btn3i.setText("");
  		    			btn3i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );

  		    			btn4i.setText("");
  		    			btn4i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );

  		    			btn5i.setText("");
  		    			btn5i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );

  		    			btn6i.setText("");
  		    			btn6i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );

  		    			btn7i.setText("");
  		    			btn7i.setBackgroundDrawable( getResources().getDrawable(R.drawable.dropboxes) );

			
			
	
			
			btn1i.setEnabled(true);
			btn2i.setEnabled(true);
			btn3i.setEnabled(true);
			btn4i.setEnabled(true);
			btn5i.setEnabled(true);
			btn6i.setEnabled(true);
			btn7i.setEnabled(true);

  		        }
  		    };
  		    
  		  View.OnClickListener choice2 = new View.OnClickListener() {
		   public void onClick(View v) {
			   // Works like the first choice listener for the second question: radioButton5 is the
			   // "yes" answer, and feedback goes to et2 and mark 13.
			   radioButton4.setTextColor(Color.BLACK);
			   radioButton5.setTextColor(Color.BLACK);
  			   radioButton6.setTextColor(Color.BLACK);
  			   
  			   proc.processRadioButton(v);
				      		
  	    		   if(v.getTag()=="yes"){     
					      	  et2.setTextColor(Color.parseColor("#04B431"));
					      	  et2.setText("    called");
					      	  mp1.start();
					      	  EventAnalytics("Activity 3","MCQ");
						      db.updateMark(13, 1);
  	    		   }
  	    		   
  	    		   // Tag "3" (radioButton4) shows "   walked" and tag "4" (radioButton6) shows "
  	    		   // threw", both in red with mark 13 set to 0.
  	    		   if(v.getTag()=="3"){
  	    			  et2.setTextColor(Color.RED);
					    et2.setText("   walked");
  	    			  mp2.start();
  	    			  db.updateMark(13, 0);
  	    		   }
	    		   
  	    		   if(v.getTag()=="4"){
      	    			et2.setTextColor(Color.RED);
						    et2.setText("    threw");
  	    			  mp2.start();
  	    			  db.updateMark(13, 0);
	    		   }
	    			  
  	       	
  	           }
  	       };
  	       
  	       
  	       final Button button3 = (Button) rootView.findViewById(R.id.reset3);
 		  View.OnClickListener reset3 = new View.OnClickListener() {
 		        public void onClick(View v) {
 		        	  // Clears the second question's colours, its group R.id.radio2 and et2; mark
 		        	  // 13 keeps its stored value.
 		        	  radioButton4.setTextColor(Color.BLACK);
 		      		  radioButton5.setTextColor(Color.BLACK);
 		      		  radioButton6.setTextColor(Color.BLACK);


 		        	RadioGroup grp=(RadioGroup) rootView.findViewById(R.id.radio2);
 		        	grp.clearCheck();
 		      		et2.setText("");
 		      		
 		      	
 		        }
 		    };
  	       
  	 
         
         // The first three buttons share choice and the last three share choice2, so each listener
         // resets only its own question's colours.
         radioButton1.setOnClickListener(choice);
         radioButton2.setOnClickListener(choice);
         radioButton3.setOnClickListener(choice);
         radioButton4.setOnClickListener(choice2);
         radioButton5.setOnClickListener(choice2);
         radioButton6.setOnClickListener(choice2);
         
         
        
         button.setOnClickListener(reset);
  		button2.setOnClickListener(reset2);
  		button3.setOnClickListener(reset3);

	  			
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        mp2.release();
        super.onDestroyView();
    }
    
    /**
     * Category joins the lesson title, the activity name, the exercise kind and a local-time stamp
     * in the "yyyy/MM/dd HH:mm:ss" pattern; the action is the same fixed text for every call and
     * the label repeats the timestamp.
     */
    private void EventAnalytics(String act,String word){
		  String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
		  mTracker.send(new HitBuilders.EventBuilder().setCategory("04 - Memories and Ambitions - "+act+"  "+word+"  "+timeStamp).setAction("04 - Memories and Ambitions - MCQ").setLabel("04 - Memories and Ambitions -" + timeStamp).build());
		}
}
