/*
 * Shows the lesson 13 intro page. Tapping its play button launches
 * VinterrogativeFormOfStatementsInPassive and hands over the lesson and view names as string
 * extras.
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
public class Lesson13A extends Fragment implements ImageButton.OnClickListener{
    ImageButton btn;
    public Lesson13A() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_less_13_a, container, false);
        // This fragment is the button's listener, so onClick below handles the tap. The layout
        // must contain a play_button ImageButton, or the cast or setOnClickListener fails.
        btn = (ImageButton) view.findViewById(R.id.play_button);
        btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The keys "Lesson" and "View" carry the lesson title and the fixed "View - 01" label.
        Intent intent = new Intent(getActivity(), VinterrogativeFormOfStatementsInPassive.class);
        intent.putExtra("Lesson","Lesson 13 - I was told that...");
        intent.putExtra("View","View - 01");
        startActivity(intent);
    }
}
