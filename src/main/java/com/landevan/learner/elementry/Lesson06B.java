/*
 * Inflates the second Lesson 06 page; tapping its play button starts VIdentifyingAdverbsOfTime
 * with "Lesson" set to the lesson title and "View" set to "View - 02".
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson06B extends Fragment implements  View.OnClickListener{

    ImageButton playButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fr02 = inflater.inflate(R.layout.fr_less_06_b,container,false);

        playButton = (ImageButton) fr02.findViewById(R.id.play_button);
        // The fragment itself is the listener. Only this button is registered, so onClick never
        // needs to look at which view was tapped.
        playButton.setOnClickListener(this);



        return fr02;
    }

    @Override
    public void onClick(View v) {
        Intent vid = new Intent(this.getActivity(),VIdentifyingAdverbsOfTime.class);
        vid.putExtra("Lesson", "Lesson 06 - Good Old Days");
        vid.putExtra("View", "View - 02");
        startActivity(vid);
    }
}
