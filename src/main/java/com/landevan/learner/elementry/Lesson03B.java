/*
 * Shows the second view of the giving-directions lesson as a fragment. Its play button, wired to
 * this fragment when the layout is inflated, opens VPrepositions with the lesson title and "View -
 * 02" as string extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson03B extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView, with this fragment as its only click listener.
     */
    ImageButton btn;

    public Lesson03B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_less_03_b, container, false);

        btn = (ImageButton) rootView.findViewById(R.id.play_button);
        btn.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The lesson title matches the other giving-directions views; only the target activity and
        // the view label change.
        Intent goBtn = new Intent(getActivity(), VPrepositions.class);
        goBtn.putExtra("Lesson", "Lesson 03 - Giving Directions");
        goBtn.putExtra("View", "View - 02");
        startActivity(goBtn);
    }
}
