/*
 * Fragment that only inflates the favourites layout, leaving it unattached so the fragment system
 * adds it to the container, and keeps no state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HomeFavourites extends Fragment{

	public HomeFavourites() {
	}
	
		@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	    {	        
	        
	        return inflater.inflate(R.layout.fr_home_favourites, container, false);
	      
	    }

}
