/*
 * Shows the first view of lesson 16, on skimming. Tapping its play button opens the VSkimming
 * activity with the lesson and view names as the "Lesson" and "View" extras.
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
 * Lesson 16 : Reading at a glance

 View 01 : Skimming
 */

public class Lesson16A extends Fragment implements View.OnClickListener{

	ImageButton btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_16_a, container, false);


		// play_button must exist in fr_less_16_a, and the fragment is its own listener, so a tap
		// runs onClick below.
		btn = (ImageButton)v.findViewById(R.id.play_button);

		btn.setOnClickListener(this);

		return v;
	}


	@Override
	public void onClick(View view) {
		Intent i = new Intent(getActivity(), VSkimming.class);
		i.putExtra("Lesson", "Lesson 16 - Reading at a glance");
		i.putExtra("View", "View - 01");
		startActivity(i);
	}



}
