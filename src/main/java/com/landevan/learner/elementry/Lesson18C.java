package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class Lesson18C extends McqPage {

    public Lesson18C() {
        super("18 - News around us");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_18_c, container, false);

        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        db = new MySQLiteHelper(v.getContext());

        final RadioButton r11 = (RadioButton) v.findViewById(R.id.r11);
        final RadioButton r12 = (RadioButton) v.findViewById(R.id.r12);
        final RadioButton r13 = (RadioButton) v.findViewById(R.id.r13);

        r12.setTag("yes");

        View.OnClickListener choice1 = choice(43, r11, r12, r13);

        r11.setOnClickListener(choice1);
        r12.setOnClickListener(choice1);
        r13.setOnClickListener(choice1);

        return v;
    }
}
