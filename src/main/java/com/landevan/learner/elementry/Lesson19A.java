/*
 * Shows the lesson 19 video page and, when its play button is tapped, opens VTwistToungue with the
 * lesson title and view label passed as string extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson19A  extends Fragment implements View.OnClickListener{
    ImageButton btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_less_19_a, container, false);
         //  Start video on click
	btn = (ImageButton) view.findViewById(R.id.play_button);
	// The fragment itself is the listener, so onClick below handles the tap and needs the fragment
	// attached to build its intent.
	btn.setOnClickListener(this);

        return view;
    }

   public void onClick(View v) {
        Intent goToNextActivity = new Intent(getActivity(), VTwistToungue .class);
	goToNextActivity.putExtra("Lesson", "Lesson 19 - Ready to Twist Your Tongue?!!!");		
	goToNextActivity.putExtra("View", "View - 01");	 
        startActivity(goToNextActivity);
     }
}
