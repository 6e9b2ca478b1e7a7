/*
 * Inflates the first Lesson 07 page; its play button starts VBoastAboutOurNeighbours with "Lesson"
 * set to the Lesson 07 title and "View" set to "View - 01", the same extras scheme the Lesson 06
 * pages use.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson07A extends Fragment implements  View.OnClickListener{

    ImageButton playButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fr01 = inflater.inflate(R.layout.fr_less_07_a,container,false);

        playButton = (ImageButton) fr01.findViewById(R.id.play_button);
        // Only this button is registered with the fragment as listener, so onClick does not check
        // which view was tapped.
        playButton.setOnClickListener(this);



        return fr01;
    }

    @Override
    public void onClick(View v) {
        Intent vid = new Intent(this.getActivity(),VBoastAboutOurNeighbours.class);
        vid.putExtra("Lesson", "Lesson 07 - Me and My Neighbour");
        vid.putExtra("View", "View - 01");
        startActivity(vid);
    }
}
