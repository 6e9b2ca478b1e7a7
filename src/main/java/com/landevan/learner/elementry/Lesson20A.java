/*
 * Shows the lesson 20 video page; tapping its play button opens VUseDictionary, passing the lesson
 * title and view label as string extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson20A  extends Fragment implements View.OnClickListener{

    ImageButton btn;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        View view = inflater.inflate(R.layout.fr_less_20_a, container, false);
	 
	 //  Play video on click
	 btn = (ImageButton) view.findViewById(R.id.play_button);
	 // The fragment is its own click listener; onClick below builds the intent from getActivity(),
	 // so it relies on the fragment being attached when tapped.
	 btn.setOnClickListener(this);

        return view;
    }
    public void onClick(View v) {
        Intent goToNextActivity = new Intent(getActivity(), VUseDictionary .class);
	goToNextActivity.putExtra("Lesson", "Lesson 20 - Using the Dictionary");			
	goToNextActivity.putExtra("View", "View - 01");	
        startActivity(goToNextActivity);
     }

}
