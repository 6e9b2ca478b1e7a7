/*
 * Inflates the fr_home layout without attaching it to the container, because the fragment manager
 * adds the returned view itself.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The welcome page of the main screen.
 */
public class HomePage extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fr_home, container, false);
	}
}
