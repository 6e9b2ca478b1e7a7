/*
 * Runs the lesson 19 ordering exercise: eight sentences start in scrambled order in a reorderable
 * list, and after every swap the two moved rows are recolored by whether they now sit at their
 * correct index. The whole list is then compared with CorrectrowData, index by index, and mark
 * record 44 is set to 1 only when all eight rows match, which also sends a completion event to the
 * analytics tracker; otherwise the mark is set to 0.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Lesson19B extends Fragment {

	MySQLiteHelper db;
	Tracker mTracker;

	/**
	 * Same eight sentences as CorrectrowData, in a scrambled order; this is the starting order
	 * handed to the adapter.
	 */
	private List<String> rowData = Arrays.asList("There's a branch on the log in the hole in the bottom of the sea.",
			                             "There's a frog on the bump on the branch on the log in the hole in the bottom of the sea.",
						     "There's a hole in the bottom of the sea.",
						     "There's a speck on the tail on the frog on the bump on the branch on the log in the hole in the bottom of the sea.",
					             "There's a log in the hole in the bottom of the sea.",
						     "There's fleck on the speck on the tail on the frog on the bump on the brach on the log in the hole in the bottom of the sea.",
					             "There's a bump on the branch on the log in the hole in the bottom of the sea.",
						     "There's a tail on the frog on the bump on the branch on the log in the hole in the bottom of the sea.");

	/**
	 * Target order: each sentence extends the one before it, so index i holds the first sentence
	 * with i more clauses added.
	 */
	private List<String> CorrectrowData = Arrays.asList("There's a hole in the bottom of the sea.",
			                                    "There's a log in the hole in the bottom of the sea.",
			                                    "There's a branch on the log in the hole in the bottom of the sea.",
						            "There's a bump on the branch on the log in the hole in the bottom of the sea.",
							    "There's a frog on the bump on the branch on the log in the hole in the bottom of the sea.",
						            "There's a tail on the frog on the bump on the branch on the log in the hole in the bottom of the sea.",
					                    "There's a speck on the tail on the frog on the bump on the branch on the log in the hole in the bottom of the sea.",
				                        	"There's fleck on the speck on the tail on the frog on the bump on the brach on the log in the hole in the bottom of the sea.");
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fr_less_19_b, container, false);
      	 db = new MySQLiteHelper(view.getContext());
	 mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

         // initialize the DynamicListView
         final DynamicListView dynamicListView = (DynamicListView)view.findViewById(R.id.dynamic_list_view);
         final Lesson15DListAdapter adapter = new Lesson15DListAdapter(getActivity().getApplicationContext(), rowData);
         adapter.fillTranslarentMobileRowBackground(getResources().getColor(android.R.color.white));
         adapter.bindToListView(dynamicListView);
	 adapter.setOnItemsSwappedListener(new DynamicArrayAdapter.ItemSwapListener()
	  {
	   @Override
	  public void onItemsSwapped(int position1, int position2) {
	     // Only the two swapped positions are rechecked because a swap changes just those rows;
	     // the rest of the list keeps its colors.
	     View cr1 = adapter.listView.getViewForPosition(position1);
	     TextView ques1 =  (TextView)cr1.findViewById(R.id.text1);

	     View cr2 = adapter.listView.getViewForPosition(position2);
	     TextView ques2 =  (TextView)cr2.findViewById(R.id.text1);

	     // A row counts as correct only on an exact string match with the sentence at the same
	     // index.
	     if(adapter.getItem(position1).equals(CorrectrowData.get(position1))) {
		ques1.setTextColor( Color.parseColor("#8BC34A"));
	     } else {
		ques1.setTextColor(Color.RED);
	     }

	     if(adapter.getItem(position2).equals(CorrectrowData.get(position2))) {
		ques2.setTextColor( Color.parseColor("#8BC34A"));
	     } else {
		ques2.setTextColor(Color.RED);
	     }

	     // Walks the list from the top: a misplaced row writes 0 and stops, a correct row before
	     // the last also writes 0, so 1 is written only when index 7, the last, is reached with
	     // every earlier row matching. Example: if rows 0–5 match but row 6 does not, the loop
	     // writes 0 six times, then 0 once more and breaks.
	     for (int i = 0 ; i < rowData.size() ; i++) {
	         if(adapter.getItem(i).equals(CorrectrowData.get(i))){
	 	    if(i == rowData.size()-1) {
				
			// Update Mark
			int id = 44;
			int mark = 1;
			db.updateMark(id, mark);

			// Activity Completion Analytics
	                String pattern = "yyyy/MM/dd HH:mm:ss";
	                // The completion event's category carries the local time of completion in this
	                // pattern.
	                SimpleDateFormat formatter = new SimpleDateFormat(pattern);
	                String dateStr = formatter.format(new Date());

			mTracker.send(new HitBuilders.EventBuilder()
				.setCategory("19 - Ready to Twist Your Tongue?!!! - Activity 1  Drag and Drop  " + dateStr)
				.setAction("19 - Ready to Twist Your Tongue?!!! -")
				.setLabel("19 - Ready to Twist Your Tongue?!!! -")
				.build());


		    }
		    else {
			
			// Update Mark
			int id = 44;
			int mark = 0;
			db.updateMark(id, mark);

		    }
		}
		 else {
			// A misplaced row means the activity is not complete
			db.updateMark(44, 0);
			break;
		 }
	     }
	  }
         });

         return view;
    }
}
