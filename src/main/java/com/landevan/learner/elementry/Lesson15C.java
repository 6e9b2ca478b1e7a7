/*
 * Shows the lesson 15 layout fr_less_15_c, inflated without being attached to the container. The
 * fragment wires up no listeners or other behaviour of its own.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

/**
 * Lesson 15 : Mechanics of writing
 */

public class Lesson15C extends Fragment{


	ImageButton btn;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fr_less_15_c, container, false);

		return v;
	}




}
