/*
 * Shows a lesson page whose play button opens the VAskingForPermission screen, passing the lesson
 * name and "View - 01" as the "Lesson" and "View" extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson05A  extends Fragment implements View.OnClickListener {

	ImageButton btn;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		 View v = inflater.inflate(R.layout.fr_less_05_a, container, false);
		 
		 btn = (ImageButton) v.findViewById(R.id.play_button);
		 btn.setOnClickListener(this);

		return v;
	}
	
	
	@Override
	public void onClick(View v) {
       
		
		// The fragment registers itself only on the play button in onCreateView, so this runs for
		// that button alone.
		Intent i = new Intent(getActivity(), VAskingForPermission.class);
		i.putExtra("Lesson", "Lesson 05 - Permissions");
		i.putExtra("View", "View - 01");
		startActivity(i);
	}
	

}
