/*
 * Runs a lesson page with two exercises and a button that opens a forum topic. In the first
 * exercise the learner types a phrase and presses check. In the second the learner taps one of
 * three radio choices. Each graded answer stores a mark through MySQLiteHelper.updateMark: item 19
 * for the typed answer and item 20 for the choice, with 1 for correct and 0 otherwise. Correct
 * answers also send an analytics event through EventAnalytics. The two sound players are created
 * in onCreateView and released in onDestroyView, so they last only as long as the view.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson07D extends Fragment {
    Button btnForum;

    Tracker mTracker;
    /**
     * mp plays the correct-answer sound and mp3 the wrong-answer sound; neither may be started
     * after onDestroyView releases them.
     */
    MediaPlayer mp, mp3;

    MySQLiteHelper db;

    public Lesson07D() {
        // Required empty public constructor
    }

    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_07_d, container, false);

        // The cast requires the app's Application class to be AnalyticsApplication; mTracker must
        // be set here before any listener calls EventAnalytics.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        final Processor3 proc = new Processor3();
        db=new MySQLiteHelper(v.getContext());
        mp = MediaPlayer.create(v.getContext(), R.raw.correct);
        mp3 = MediaPlayer.create(v.getContext(), R.raw.wrong);

        final RadioButton rb1=(RadioButton) v.findViewById(R.id.a);
        final RadioButton rb2=(RadioButton) v.findViewById(R.id.b);
        final RadioButton rb3=(RadioButton) v.findViewById(R.id.c);
        final EditText editText = (EditText) v.findViewById(R.id.editText);
        final Button button3 = (Button) v.findViewById(R.id.check);
        // et only shows the feedback word for the choice question, so it is disabled to keep the
        // learner from typing in it.
        final EditText et = (EditText) v.findViewById(R.id.et);

        et.setEnabled(false);
        // The tags identify which choice was tapped; only rb3 carries "yes", the correct answer.
        rb3.setTag("yes");
        rb1.setTag("1");
        rb2.setTag("2");

        View.OnClickListener listener5 = new View.OnClickListener() {

            public void onClick(View v) {
                // Exactly three spellings are accepted, so "MOST EXPENSIVE" or one with a trailing
                // space takes the last branch and scores 0. After a graded answer the field is
                // disabled, so it keeps its colour until reset.
                if (editText.getText().toString().equals("Most Expensive")
                        | editText.getText().toString().equals("Most expensive")
                        | editText.getText().toString().equals("most expensive")) {
                    editText.setBackgroundColor(Color.GREEN);
                    editText.setTextColor(Color.BLACK);
                    editText.setEnabled(false);
                    EventAnalytics("Activity 2","Fill the Blanks");
                    db.updateMark(19,1);
                }
                else if(editText.getText().toString().equals(""))
                {
                    editText.setBackgroundColor(getResources().getColor(R.color.Yellow));
                    editText.setEnabled(true);
                    db.updateMark(19,0);
                }
                else {
                    editText.setBackgroundColor(Color.RED);
                    editText.setTextColor(Color.BLACK);
                    editText.setEnabled(false);
                    db.updateMark(19,0);
                }
            }
        };

        View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(View v) {

                rb1.setTextColor(Color.BLACK);
                rb2.setTextColor(Color.BLACK);
                rb3.setTextColor(Color.BLACK);

                // Processor3 receives the tapped choice before the feedback below overwrites et.
                proc.processRadioButton(v);

                // The tag is compared with ==, which matches because the tags were set from the
                // same string literals, and Java interns string literals.
                if(v.getTag()=="yes"){
                    et.setTextColor(Color.parseColor("#04B431"));
                    et.setText("   better");
                    mp.start();
                    db.updateMark(20,1);
                    EventAnalytics("Activity 3","MCQ");

                }
                // Either wrong choice shows red feedback, plays the wrong sound and stores 0 for
                // item 20.
                if(v.getTag()=="1"){
                    et.setTextColor(Color.RED);
                    et.setText("    good");
                    mp3.start();
                    db.updateMark(20,0);
                }
                if(v.getTag()=="2"){
                    et.setTextColor(Color.RED);
                    et.setText(" the best");
                    mp3.start();
                    db.updateMark(20,0);
                }

            }

        };


        Button button = (Button) v.findViewById(R.id.reset);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Reset clears the typed text, restores the drawable background and makes the
                // field editable again, undoing the disabled state left by a graded answer.
                editText.setText("");
                editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                editText.setEnabled(true);
                editText.setClickable(true);
                editText.setFocusableInTouchMode(true);
            }
        });

        Button button2 = (Button) v.findViewById(R.id.reset2);
        button2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                rb1.setTextColor(Color.BLACK);
                rb2.setTextColor(Color.BLACK);
                rb3.setTextColor(Color.BLACK);

                // Here v is the root view captured from onCreateView, not the clicked button,
                // because this listener's parameter is named view.
                RadioGroup RadioGroup2 = (RadioGroup) v.findViewById(R.id.radio2);
                // Clearing the group unselects all three choices; the mark already stored for item
                // 20 is not changed.
                RadioGroup2.clearCheck();
                et.setText("");

            }
        });

        button3.setOnClickListener(listener5);
        rb1.setOnClickListener(listener);
        rb2.setOnClickListener(listener);
        rb3.setOnClickListener(listener);
        btnForum = (Button) v.findViewById(R.id.btnForum);

        
        btnForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forum thread for this lesson; the post id is passed as the string "3",
                // not as a number.
                Intent i = new Intent(getActivity(), ForumInnerActivity.class);
                i.putExtra("post_id", "3");
                i.putExtra("topic","Boast about our neighbours.");
                startActivity(i);
            }
        });

        return v;

    }

    /**
     * Releasing the players frees their media resources; until the next onCreateView assigns new
     * ones, mp and mp3 must not be started.
     */
    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp.release();
        mp3.release();
        super.onDestroyView();
    }

    /**
     * Sends one event. Its category joins the lesson name, the activity names and the current
     * local time in yyyy/MM/dd HH:mm:ss form, so events from different seconds get different
     * categories. The action and label are fixed.
     */
    private void EventAnalytics(String Activity_cat, String Activity) {
        String date= new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("07 - Me and My Neighbour - "+Activity_cat+"  "+Activity+"  "+date)
                .setAction("07 - Me and My Neighbour -")
                .setLabel("07 - Me and My Neighbour -")
                .build());
    }
}
