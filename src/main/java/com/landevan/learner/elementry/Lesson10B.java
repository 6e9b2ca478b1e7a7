package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class Lesson10B extends McqPage {

    public Lesson10B() {
        super("10 - It's your choice");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_10_b, container, false);

        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        db = new MySQLiteHelper(v.getContext());

        final RadioButton r11 = (RadioButton) v.findViewById(R.id.r11);
        final RadioButton r12 = (RadioButton) v.findViewById(R.id.r12);
        final RadioButton r13 = (RadioButton) v.findViewById(R.id.r13);
        final RadioButton r21 = (RadioButton) v.findViewById(R.id.r21);
        final RadioButton r22 = (RadioButton) v.findViewById(R.id.r22);
        final RadioButton r23 = (RadioButton) v.findViewById(R.id.r23);
        final RadioButton r31 = (RadioButton) v.findViewById(R.id.r31);
        final RadioButton r32 = (RadioButton) v.findViewById(R.id.r32);
        final RadioButton r33 = (RadioButton) v.findViewById(R.id.r33);

        r12.setTag("yes");
        r21.setTag("yes");
        r33.setTag("yes");

        View.OnClickListener choice1 = choice(25, r11, r12, r13);
        View.OnClickListener choice2 = choice(26, r21, r22, r23);
        View.OnClickListener choice3 = choice(27, r31, r32, r33);

        r11.setOnClickListener(choice1);
        r12.setOnClickListener(choice1);
        r13.setOnClickListener(choice1);
        r21.setOnClickListener(choice2);
        r22.setOnClickListener(choice2);
        r23.setOnClickListener(choice2);
        r31.setOnClickListener(choice3);
        r32.setOnClickListener(choice3);
        r33.setOnClickListener(choice3);

        return v;
    }
}
