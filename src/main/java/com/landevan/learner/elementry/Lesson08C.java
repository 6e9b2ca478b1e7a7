/*
 * Shows a lesson 8 page whose play button opens the VcountableAndUncountables activity. The lesson
 * title and "View - 02" are passed as string extras, and the fragment is its own click listener.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson08C extends Fragment implements View.OnClickListener {

    ImageButton btn;

    public Lesson08C() {
        // Required empty public constructor
    }

    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fr_less_08_c, container, false);

        btn= (ImageButton) v.findViewById(R.id.play_button);
        // The play button is the only view given this listener, so onClick treats every click as a
        // play request.
        btn.setOnClickListener(this);

        return v;

    }

    @Override
    public void onClick(View v) {
        // The view label "View - 02" sets this page apart from the lesson's other video page.
        Intent i =new Intent(getActivity(),VcountableAndUncountables.class);
        i.putExtra("Lesson","Lesson 08 - Nature");
        i.putExtra("View","View - 02");
        startActivity(i);
    }

}
