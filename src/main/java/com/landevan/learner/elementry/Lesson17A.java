/*
 * Shows the first page of lesson 17 and opens its video screen when the play button is tapped.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class Lesson17A extends Fragment implements View.OnClickListener{

    ImageButton btn;

    public Lesson17A() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_less_17_a, container, false);

        // Link buttons
        btn = view.findViewById(R.id.play_button);
        // The fragment is its own listener, so taps on the play button reach onClick below.
        btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Open the lesson video.
        Intent intent = new Intent(getActivity(), VEffectiveTelephoneCommunication.class);
        // The lesson title and the view number travel as string extras under the keys "Lesson" and
        // "View". getActivity() must return the host activity here, so a tap only works while the
        // fragment is attached.
        intent.putExtra("Lesson", "Lesson 17 - Effective Telephone Communication");
        intent.putExtra("View", "View - 01");
        startActivity(intent);
    }
}
