package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Lesson12D extends Fragment {


    public Lesson12D() {
        // Required empty public constructor
    }


    /**
     * This page only inflates fr_less_12_d. attachToRoot is false because the fragment manager
     * adds the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_less_12_d, container, false);

        return view;
    }
}
