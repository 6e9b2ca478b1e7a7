/*
 * Shows the first page of lesson 9, whose play button opens the VprefixesAndSuffixes activity. The
 * lesson title and "View - 01" are passed as string extras, and the fragment acts as its own click
 * listener.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson09A extends Fragment implements View.OnClickListener {

    ImageButton btn;

    public Lesson09A() {
        // Required empty public constructor
    }

    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fr_less_09_a, container, false);

        btn= (ImageButton) v.findViewById(R.id.play_button);
        // The play button is the only view given this listener, so onClick does not inspect its
        // argument.
        btn.setOnClickListener(this);

        return v;

    }

    @Override
    public void onClick(View v) {
        // The extras carry this lesson's title and view label to the opened activity.
        Intent i =new Intent(getActivity(),VprefixesAndSuffixes.class);
        i.putExtra("Lesson","Lesson 09 - Making the impossible possible");
        i.putExtra("View","View - 01");
        startActivity(i);
    }

}
