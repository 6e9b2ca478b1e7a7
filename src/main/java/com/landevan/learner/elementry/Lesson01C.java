/*
 * Third page of lesson 1, which inflates its layout without attaching it, leaves the container to
 * the fragment system and adds no listeners or state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Lesson01C extends Fragment {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {

    	View rootView = 
                inflater.inflate(R.layout.fr_less_01_c, container, false);
              
        
        return rootView;
    }

}
