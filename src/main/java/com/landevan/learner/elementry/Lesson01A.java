/*
 * First page of lesson 1, whose play button opens VIntroduceYourself and passes the lesson name
 * and view label as string extras under the keys Lesson and View.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson01A extends Fragment implements View.OnClickListener {

	ImageButton btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fr_less_01_a, container,
				false);

		btn = (ImageButton) rootView.findViewById(R.id.play_button);
		btn.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		Intent myIntent;
		
		myIntent = new Intent(getActivity(),
				VIntroduceYourself.class);
		// Both values are display strings, and the started activity must read them with these
		// exact, case-sensitive keys.
		myIntent.putExtra("Lesson", "Lesson 01 - Getting to know others");
		myIntent.putExtra("View", "View - 01");

		startActivity(myIntent);
		
	}
}
