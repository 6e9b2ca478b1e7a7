/*
 * Static lesson 2 page that returns its inflated layout, unattached to the container, with no
 * listeners or state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Lesson02A extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fr_less_02_a, container, false);

	}
}
