/*
 * Shows the first page of lesson 18. When its play button is tapped, it opens the
 * VSourceOfInformation screen with the lesson title and "View - 01" as extras.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson18A extends Fragment implements View.OnClickListener{

    ImageButton btn;

    public Lesson18A() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_less_18_a, container, false);

        // Link buttons
        btn = view.findViewById(R.id.play_button);
        // The fragment handles the play button's taps itself in onClick below.
        btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Open the lesson video.
        Intent intent = new Intent(getActivity(), VSourceOfInformation.class);
        // The extras are plain strings under the keys "Lesson" and "View". getActivity() must
        // return the host activity, so a tap only works while the fragment is attached.
        intent.putExtra("Lesson", "Lesson 18 - News around us");
        intent.putExtra("View", "View - 01");
        startActivity(intent);
    }
}
