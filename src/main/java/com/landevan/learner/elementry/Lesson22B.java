package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class Lesson22B extends McqPage {

    public Lesson22B() {
        super("22 - A Team");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_22_b, container, false);

        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        db = new MySQLiteHelper(v.getContext());

        final RadioButton r11 = (RadioButton) v.findViewById(R.id.r11);
        final RadioButton r12 = (RadioButton) v.findViewById(R.id.r12);
        final RadioButton r13 = (RadioButton) v.findViewById(R.id.r13);
        final RadioButton r21 = (RadioButton) v.findViewById(R.id.r21);
        final RadioButton r22 = (RadioButton) v.findViewById(R.id.r22);
        final RadioButton r23 = (RadioButton) v.findViewById(R.id.r23);

        r12.setTag("yes");
        r23.setTag("yes");

        View.OnClickListener choice1 = choice(49, r11, r12, r13);
        View.OnClickListener choice2 = choice(50, r21, r22, r23);

        r11.setOnClickListener(choice1);
        r12.setOnClickListener(choice1);
        r13.setOnClickListener(choice1);
        r21.setOnClickListener(choice2);
        r22.setOnClickListener(choice2);
        r23.setOnClickListener(choice2);

        return v;
    }
}
