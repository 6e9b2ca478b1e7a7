/*
 * Runs the lesson 11 quiz page, which has two multiple-choice questions. Tapping an option colors
 * it, plays a right or wrong sound, and writes a mark of 1 or 0 through MySQLiteHelper.updateMark:
 * key 28 holds the mark for rb1, rb2 and rb5, and key 29 holds it for rb3, rb4 and rb6. Taps on
 * rb4 and rb6 also hand the view to Processor3, and both correct options log an analytics event.
 * Two buttons each clear a radio group and restore one question's text colors.
 */
package com.landevan.learner.elementry;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class Lesson11B extends Fragment{
    private int score1;
    private int score2;
    MySQLiteHelper db;
    Tracker mTracker;
    /**
     * mp1 plays the wrong-answer sound and mp2 the correct one. Both are created for each view and
     * released in onDestroyView, so they must not be started once the view is gone.
     */
    MediaPlayer mp1, mp2;


    public Lesson11B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fr_less_11_b, container, false);
        // The cast requires the host activity's application object to be an AnalyticsApplication;
        // otherwise it throws ClassCastException.
        mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
        db = new MySQLiteHelper(view.getContext());

        final RadioButton rb1 = (RadioButton) view.findViewById(R.id.radioButton4);
        final RadioButton rb2 = (RadioButton) view.findViewById(R.id.radioButton5);
        final RadioButton rb3 = (RadioButton) view.findViewById(R.id.radioButton6);
        final RadioButton rb4 = (RadioButton) view.findViewById(R.id.radioButton7);
        final RadioButton rb5 = (RadioButton) view.findViewById(R.id.radioButton3);
        final RadioButton rb6 = (RadioButton) view.findViewById(R.id.radioButton8);


        Button button6 = (Button)view.findViewById(R.id.button);
        Button button7 = (Button)view.findViewById(R.id.button2);

        mp1 = MediaPlayer.create(view.getContext(), R.raw.wrong);
        mp2 = MediaPlayer.create(view.getContext(), R.raw.correct);

        // Only rb1 and rb4, the options that write mark 1, carry the "yes" tag.
        rb1.setTag("yes");
        rb4.setTag("yes");

        // Captured before any listener recolors text, so the reset buttons can put the default
        // colors back.
        ColorStateList oldColors = rb1.getTextColors();

        final Processor3 pro= new Processor3();


        // rb3, rb4 and rb6 form the second question, stored under key 29. Each of their listeners
        // first turns all three black so only the latest choice stays colored. rb3 is a wrong
        // option and writes 0.
        OnClickListener rb3Listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb3.setTextColor(Color.BLACK);
                rb4.setTextColor(Color.BLACK);
                rb6.setTextColor(Color.BLACK);
                mp1.start();
                rb3.setTextColor(Color.RED);
                db.updateMark(29,0);

            }
        };
        rb3.setOnClickListener(rb3Listener);

        // rb1, rb2 and rb5 form the first question. rb1 is its correct option, writes mark 1 to
        // key 28 and logs an analytics event; rb2 and rb5 write 0.
        OnClickListener rb1Listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setTextColor(Color.BLACK);
                rb2.setTextColor(Color.BLACK);
                rb5.setTextColor(Color.BLACK);

                rb1.setTextColor(Color.parseColor("#04B431"));
                score1 = 1;

                EventAnalytics("Activity 1", "MCQ");
                db.updateMark(28,1);
            }
        };
        rb1.setOnClickListener(rb1Listener);

        // The correct option of the second question: it turns green, plays the correct sound,
        // writes mark 1 at key 29 and sends an "Activity 2" analytics event.
        final OnClickListener rb4Listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb3.setTextColor(Color.BLACK);
                rb4.setTextColor(Color.BLACK);
                rb6.setTextColor(Color.BLACK);
                pro.processRadioButton(v);
                mp2.start();

                rb4.setTextColor(Color.parseColor("#04B431"));
                EventAnalytics("Activity 2", "MCQ");
                db.updateMark(29,1);
            }
        };
        rb4.setOnClickListener(rb4Listener);


        OnClickListener rb6Listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb3.setTextColor(Color.BLACK);
                rb4.setTextColor(Color.BLACK);
                rb6.setTextColor(Color.BLACK);
                pro.processRadioButton(v);
                mp1.start();

                rb6.setTextColor(Color.RED);
                db.updateMark(29,0);

            }
        };
        rb6.setOnClickListener(rb6Listener);

        // rb2 and rb5 are the wrong options of the first question. Each turns itself red and
        // overwrites key 28 with 0, so a later wrong tap replaces an earlier right one.
        OnClickListener rb2Listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setTextColor(Color.BLACK);
                rb2.setTextColor(Color.BLACK);
                rb5.setTextColor(Color.BLACK);

                mp1.start();

                rb2.setTextColor(Color.RED);
                db.updateMark(28,0);

            }
        };
        rb2.setOnClickListener(rb2Listener);

        OnClickListener rb5Listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setTextColor(Color.BLACK);
                rb2.setTextColor(Color.BLACK);
                rb5.setTextColor(Color.BLACK);

                mp1.start();

                rb5.setTextColor(Color.RED);
                db.updateMark(28,0);

            }
        };
        rb5.setOnClickListener(rb5Listener);

        // Reset for the first question: it clears radioGroup2 and restores rb1, rb2 and rb5 to
        // oldColors, but leaves the mark stored under key 28 unchanged.
        OnClickListener Listener1 = new OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup radioGroup2= (RadioGroup)view.findViewById(R.id.radioGroup2);

                radioGroup2.clearCheck();


                rb1.setTextColor(oldColors);
                rb2.setTextColor(oldColors);
                rb5.setTextColor(oldColors);

            }
        };
        button6.setOnClickListener(Listener1);

        // The same reset for the second question, using radioGroup1 and rb3, rb4 and rb6; key 29
        // keeps its last mark.
        OnClickListener Listener2 = new OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup radioGroup1= (RadioGroup)view.findViewById(R.id.radioGroup1);

                radioGroup1.clearCheck();


                rb3.setTextColor(oldColors);
                rb4.setTextColor(oldColors);
                rb6.setTextColor(oldColors);

            }
        };
        button7.setOnClickListener(Listener2);

        return view;
    }

    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        mp2.release();
        super.onDestroyView();
    }

    /**
     * Sends one event whose category joins the lesson title, act, type and the current time in
     * yyyy/MM/dd HH:mm:ss form, separated by two spaces; the action and label are fixed. For act
     * "Activity 1" and type "MCQ", the category starts "11 - Why didn’t you? - Activity 1  MCQ  ".
     */
    private void EventAnalytics(String act, String type ){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("11 - Why didn\u2019t you? - " + act+("  ")+type +("  ")+currentDateandTime)
                .setAction("11 - Why didn\u2019t you? -")
                .setLabel("11 - Why didn\u2019t you? - ")
                .build());
    }

}
