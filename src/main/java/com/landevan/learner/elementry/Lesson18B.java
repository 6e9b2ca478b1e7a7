/*
 * Shows the second page of lesson 18. When its play button is tapped, it opens the VPosters screen
 * with the same lesson title as the first page but "View - 02" as the view extra.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson18B extends Fragment implements View.OnClickListener{

    ImageButton btn;

    public Lesson18B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_less_18_b, container, false);

        // Link buttons
        btn = view.findViewById(R.id.play_button);
        // The fragment is its own click listener, so a tap on the play button goes to onClick
        // below.
        btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Open the lesson video.
        Intent intent = new Intent(getActivity(), VPosters.class);
        // Only the target screen and the "View" extra differ from the first lesson 18 page.
        // Starting the intent needs the fragment to be attached to an activity.
        intent.putExtra("Lesson", "Lesson 18 - News around us");
        intent.putExtra("View", "View - 02");
        startActivity(intent);
    }
}
