/*
 * Shows the first view of the memories-and-ambitions lesson as a fragment whose single action is
 * the play button. Inflating the layout wires that button to this fragment, and a tap opens
 * VMemories with the lesson title and "View - 01" as string extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class Lesson04A extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView, with this fragment as its click listener.
     */
    ImageButton btn;

    public Lesson04A() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_less_04_a, container, false);

        btn = (ImageButton) rootView.findViewById(R.id.play_button);
        btn.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // This lesson uses its own title string, so each lesson's views can be told apart by that
        // extra.
        Intent goBtn = new Intent(getActivity(), VMemories.class);
        goBtn.putExtra("Lesson", "Lesson 04 - Memories and Ambitions");
        goBtn.putExtra("View", "View - 01");
        startActivity(goBtn);
    }
}
