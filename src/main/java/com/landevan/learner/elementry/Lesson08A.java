/*
 * Shows the first page of lesson 8 by inflating its layout; it sets up no listeners or state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson08A extends Fragment {

    ImageButton btn;

    public Lesson08A() {
        // Required empty public constructor
    }

    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fr_less_08_a, container, false);

        return v;

    }

}
