/*
 * Runs lesson 15's drag-and-drop activity: eight lines of a poem start out of order in a
 * DynamicListView, and the learner swaps rows to rebuild the poem. After each swap the two moved
 * rows are colored green or red against the target order, and then the whole list is compared.
 * Mark 36 is stored as 1, with an analytics event, only when all eight lines match; otherwise it
 * is stored as 0.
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

public class Lesson15D extends Fragment{

	MySQLiteHelper db;

	Tracker mTracker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{


		final View v = inflater.inflate(R.layout.fr_less_15_d, container, false);

		db = new MySQLiteHelper(v.getContext());


		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();

		final DynamicListView dynamicListView = (DynamicListView) v.findViewById(R.id.dynamic_list_view);

		final Lesson15DListAdapter adapter = new Lesson15DListAdapter(
				getActivity().getApplicationContext(), rowData);


		adapter.fillTranslarentMobileRowBackground(getResources().getColor(android.R.color.white));

		adapter.bindToListView(dynamicListView);


		adapter.setOnItemsSwappedListener(new DynamicArrayAdapter.ItemSwapListener() {

			@Override
			public void onItemsSwapped(int position1, int position2) {

				TextView tv1, tv2;
				// Both rows are looked up at their new positions after the swap, and each is
				// judged only by whether its text equals the target line at that position.
				tv1 = (TextView)adapter.listView.getViewForPosition(position1).findViewById(R.id.text1);
				tv2 = (TextView)adapter.listView.getViewForPosition(position2).findViewById(R.id.text1);

				String Status1 = adapter.getItem(position1);

				if(Status1.equals(CorrectrowData.get(position1))){

					tv1.setTextColor(Color.parseColor("#8BC34A"));
				}else {
					tv1.setTextColor(Color.RED);
				}

				String Status2 = adapter.getItem(position2);

				if(Status2.equals(CorrectrowData.get(position2))){

					tv2.setTextColor(Color.parseColor("#8BC34A"));

				}else {

					tv2.setTextColor(Color.RED);
				}


				// The activity is complete only when every line is in its correct place
				for (int i =0;i<rowData.size();i++){
					String s = adapter.getItem(i);

					if(s.equals(CorrectrowData.get(i))){


						if(i == rowData.size()-1){
							db.updateMark(36, 1);


							String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

							mTracker.send(new HitBuilders.EventBuilder()
									.setCategory("15 - Mechanics of writing - Activity 1  Drag and Drop  " + timeStamp)
									.setAction("15 - Mechanics of writing -")
									.setLabel("15 - Mechanics of writing -")
									.build());




						}else {
							db.updateMark(36, 0);
						}
					}else{
						db.updateMark(36, 0);
						break;
					}


				}



			}
		});


		return v;
	}




	/**
	 * Starting order handed to the adapter. Field initializers run when the fragment is
	 * constructed, so the list exists before onCreateView uses it.
	 */
	private List<String> rowData = Arrays.asList(
			"My men will lash me to the wheel.",

			"And when the thunder starts to peal.",

			"I'll keep good watch by day and night.",

			"When I'm a man I want to be.",

			"I'll wear a suit of blue and gold,",

			"The captain of a ship at sea.",
			"In case an iceberg comes in sight.",
			"My men will all be brave and bold.");


	/**
	 * Target order of the same eight lines; the entry at index i is the correct line for row i.
	 */
	private List<String> CorrectrowData = Arrays.asList(
			"When I'm a man I want to be.",

			"The captain of a ship at sea.",

			"I'll wear a suit of blue and gold,",

			"My men will all be brave and bold.",

			"I'll keep good watch by day and night.",

			"In case an iceberg comes in sight.",
			"And when the thunder starts to peal.",
			"My men will lash me to the wheel.");

}
