/*
 * Shows the second view of lesson 15, on intonation patterns. Its play button opens
 * VIntonationPatterns with the lesson and view names in the "Lesson" and "View" extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

/**
 * Lesson 15 : Mechanics of writing

 
 View 02 : Intonation patterns
 */

public class Lesson15B extends Fragment implements View.OnClickListener{

	ImageButton btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_15_b, container, false);


		// play_button must exist in fr_less_15_b, and the fragment is its own listener, so a tap
		// runs onClick.
		btn = (ImageButton)v.findViewById(R.id.play_button);

		btn.setOnClickListener(this);

		return v;
	}


	@Override
	public void onClick(View view) {
		Intent i = new Intent(getActivity(), VIntonationPatterns.class);
		i.putExtra("Lesson", "Lesson 15 - Mechanics of writing");
		i.putExtra("View", "View - 02");
		startActivity(i);
	}



}
