/*
 * Shows a lesson 8 page whose play button opens the VuseOfArticlec activity. The lesson and view
 * titles are passed as string extras, and the fragment itself serves as the click listener.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson08B extends Fragment implements View.OnClickListener {

    ImageButton btn;

    public Lesson08B() {
        // Required empty public constructor
    }

    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fr_less_08_b, container, false);

        btn= (ImageButton) v.findViewById(R.id.play_button);
        // The play button is the only view given this listener, so onClick does not check which
        // view was clicked.
        btn.setOnClickListener(this);

        return v;

    }

    @Override
    public void onClick(View v) {
        // The extras name the lesson and the view number that the opened activity receives.
        Intent i =new Intent(getActivity(),VuseOfArticlec.class);
        i.putExtra("Lesson","Lesson 08 - Nature");
        i.putExtra("View","View - 01");
        startActivity(i);
    }

}
