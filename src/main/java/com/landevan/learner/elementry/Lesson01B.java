/*
 * Second page of lesson 1. Its play button opens VIntroduceAFriend with lesson and view extras,
 * and its back button moves the host activity's pager one page left. Both buttons share one
 * onClick that dispatches on the view id.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class Lesson01B extends Fragment implements View.OnClickListener {

	ImageButton btn, backbtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fr_less_01_b, container,
				false);

		btn = (ImageButton) rootView.findViewById(R.id.play_button);
		btn.setOnClickListener(this);

		backbtn = (ImageButton) rootView.findViewById(R.id.back_button);
		backbtn.setOnClickListener(this);
		
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.play_button) {
			startVIntroAgain();

		} else if (v.getId() == R.id.back_button) {
			ViewPager pager = (ViewPager) getActivity().findViewById(R.id.pager);
			// The pager is looked up in the host activity, so the activity's layout must contain
			// R.id.pager; on page 0 the target is -1, which ViewPager clamps to 0.
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}

	}

	private void startVIntroAgain() {
		Intent myIntent;

		myIntent = new Intent(getActivity(), VIntroduceAFriend.class);
		myIntent.putExtra("Lesson", "Lesson 01 - Getting to know others");
		myIntent.putExtra("View", "View - 02");

		startActivity(myIntent);

	}

}
