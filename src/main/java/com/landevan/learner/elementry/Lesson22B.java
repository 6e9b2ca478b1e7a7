package com.landevan.learner.elementry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson22B extends Fragment {
    Tracker mTracker;
    MySQLiteHelper db;

    public Lesson22B() {
        // Required empty public constructor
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

    // One question: its three options share this handler, which writes the question's mark.
    private View.OnClickListener choice(final int markId, final RadioButton a, final RadioButton b, final RadioButton c) {
        final Processor3 proc = new Processor3();
        return new View.OnClickListener() {
            public void onClick(View view) {
                a.setTextColor(Color.BLACK);
                b.setTextColor(Color.BLACK);
                c.setTextColor(Color.BLACK);

                proc.processRadioButton(view);

                if (view.getTag() == "yes") {
                    db.updateMark(markId, 1);
                    EventAnalytics("Activity 1", "MCQ");
                } else {
                    db.updateMark(markId, 0);
                }
            }
        };
    }

    private void EventAnalytics(String Activity_cat, String Activity) {
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("22 - A Team - " + Activity_cat + "  " + Activity + "  " + date)
                .setAction("22 - A Team -")
                .setLabel("22 - A Team -")
                .build());
    }
}
