/*
 * Runs two two-option questions that each fill a blank in a sentence. radio1 and radio2 write "a "
 * or "some " into the first blank and record item 21. radio3 and radio4 write "information " or
 * "informations " into the second blank and record item 22. Each choice colours the option and the
 * blank green or red, plays the matching sound and stores 1 or 0; correct choices also send an
 * analytics event. Two reset buttons restore each question's selection, dots and original colours.
 */
package com.landevan.learner.elementry;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson08D extends Fragment {
    Tracker mTracker;
    /**
     * In this class mp plays the wrong-answer sound and mp2 the correct one; both are released in
     * onDestroyView.
     */
    MediaPlayer mp, mp2;

    MySQLiteHelper db;

    private int score1;
    private int score2;

    public Lesson08D() {
        // Required empty public constructor
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_08_d, container, false);

        db=new MySQLiteHelper(v.getContext());
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        final TextView tx1 = (TextView) v.findViewById(R.id.txtLine3);
        final TextView tx2 = (TextView) v.findViewById(R.id.txtLine7);

        final RadioButton radioButton1 = (RadioButton) v.findViewById(R.id.radio1);
        final RadioButton radioButton2 = (RadioButton) v.findViewById(R.id.radio2);
        final RadioButton radioButton3 = (RadioButton) v.findViewById(R.id.radio3);
        final RadioButton radioButton4 = (RadioButton) v.findViewById(R.id.radio4);

        final Button reset1 = (Button) v.findViewById(R.id.button1);
        final Button reset2 = (Button) v.findViewById(R.id.button2);

        // The theme's original text colours are captured before any listener changes them, so the
        // resets can restore them exactly rather than setting black.
        final ColorStateList oldColors;
        oldColors = radioButton1.getTextColors();
        final ColorStateList oldColors2;
        oldColors2 = tx1.getTextColors();

        mp = MediaPlayer.create(v.getContext(), R.raw.wrong);
        mp2 = MediaPlayer.create(v.getContext(), R.raw.correct);

        radioButton2.setTag("yes");
        radioButton3.setTag("yes");

        Processor3 proc = new Processor3();

        View.OnClickListener radio1_clickListener = new View.OnClickListener() {
            // radio1 is the wrong option for the first blank: it writes "a " in red and stores 0
            // for item 21.
            public void onClick(View v) {

                radioButton1.setTextColor(Color.BLACK);
                radioButton2.setTextColor(Color.BLACK);

                radioButton1.setTextColor(Color.RED);
                tx1.setText("a ");
                tx1.setTextColor(Color.RED);
                mp.start();
                db.updateMark(21,0);
            }
        };



        View.OnClickListener radio2_clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options of the question go back to black first, so an earlier red choice is
                // cleared when the learner switches to the correct answer.
                radioButton1.setTextColor(Color.BLACK);
                radioButton2.setTextColor(Color.BLACK);
                radioButton2.setTextColor(Color.parseColor("#04B431"));

                tx1.setText("some ");
                tx1.setTextColor(Color.parseColor("#04B431"));

                mp2.start();
                EventAnalytics("Activity 1","MCQ");
                db.updateMark(21,1);

            }
        };

        View.OnClickListener radio3_clickListener = new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Only the second question's options are touched, so the two questions keep
                // separate feedback.
                radioButton3.setTextColor(Color.BLACK);
                radioButton4.setTextColor(Color.BLACK);

                radioButton3.setTextColor(Color.parseColor("#04B431"));
                tx2.setText("information ");
                tx2.setTextColor(Color.parseColor("#04B431"));

                mp2.start();
                EventAnalytics("Activity 2","MCQ");
                db.updateMark(22,1);
            }
        };

        View.OnClickListener radio4_clickListener = new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // radio4 is the wrong option: the red plural form appears in the blank and item 22
                // is stored as 0.
                radioButton3.setTextColor(Color.BLACK);
                radioButton4.setTextColor(Color.BLACK);

                radioButton4.setTextColor(Color.RED);
                tx2.setText("informations ");
                tx2.setTextColor(Color.RED);

                mp.start();
                db.updateMark(22,0);
            }
        };

        View.OnClickListener reset2_clickListener = new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Here v is the root view captured from onCreateView, not the clicked button,
                // whose parameter is named view.
                RadioGroup rg = (RadioGroup) v.findViewById(R.id.radioGroup2);
                // Clearing the group unselects both options; item 22 keeps the last mark stored.
                rg.clearCheck();
                radioButton3.setTextColor(oldColors);
                radioButton4.setTextColor(oldColors);
                // The dotted placeholder and the saved colour put the blank back to its state
                // before any answer.
                tx2.setText("..................");
                tx2.setTextColor(oldColors2);
            }
        };

        View.OnClickListener reset1_clickListener = new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The first question's reset mirrors the second one but targets radioGroup1,
                // radio1, radio2 and tx1.
                RadioGroup rg = (RadioGroup) v.findViewById(R.id.radioGroup1);
                rg.clearCheck();
                radioButton1.setTextColor(oldColors);
                radioButton2.setTextColor(oldColors);
                tx1.setText(".................");
                tx1.setTextColor(oldColors2);
            }
        };

        radioButton1.setOnClickListener(radio1_clickListener);
        radioButton2.setOnClickListener(radio2_clickListener);
        radioButton3.setOnClickListener(radio3_clickListener);
        radioButton4.setOnClickListener(radio4_clickListener);
        reset2.setOnClickListener(reset2_clickListener);
        reset1.setOnClickListener(reset1_clickListener);

        return v;

    }

    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp.release();
        mp2.release();
        super.onDestroyView();
    }

    /**
     * Sends one event. The category holds the lesson, activity and timestamp; the action is fixed
     * to the MCQ text; the label also carries the timestamp.
     */
    private void EventAnalytics(String Activity_cat, String Activity) {
        String date= new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("08 - Nature - "+Activity_cat+"  "+Activity+"  "+date)
                .setAction("08 - Nature -MCQ")
                .setLabel("08 - Nature -"+date)
                .build());
    }
}
