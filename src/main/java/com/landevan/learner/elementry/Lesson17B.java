/*
 * Runs three questions with two radio options each and reacts to every tap. onCreateView builds
 * the database helper, loads the wrong-answer and correct-answer sounds, and wires six option
 * listeners and three reset buttons. Each option listener colours both options in its group, plays
 * mp1 or mp2, and passes question number 40, 41 or 42 with a mark of 0 or 1 to updateMark. Only
 * correct picks send an analytics event, and onDestroyView releases both players.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson17B extends Fragment {
    /**
     * A new helper is made in each onCreateView, and all six option listeners write marks through
     * it.
     */
    MySQLiteHelper db;

    Tracker mTracker;
    /**
     * mp1 is the wrong-answer clip and mp2 the correct-answer clip; all option listeners share
     * them.
     */
    MediaPlayer mp1, mp2;

    private int score1;
    private int score2;
    private int score3;

    public Lesson17B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Assign layout view
        final View view = inflater.inflate(R.layout.fr_less_17_b, container, false);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        // The cast needs the app's Application class to be AnalyticsApplication, otherwise this
        // line throws ClassCastException.
        mTracker = application.getDefaultTracker();

        // initialize databse
        db = new MySQLiteHelper(view.getContext());

        // Link the radio buttons to variables
        RadioButton rb1_1 = view.findViewById(R.id.ans_1_1);
        // The options that are not declared final can still be used inside the listeners, because
        // they are never reassigned and so count as effectively final.
        final RadioButton rb1_2 = view.findViewById(R.id.ans_1_2);
        RadioButton rb2_1 = view.findViewById(R.id.ans_2_1);
        final RadioButton rb2_2 = view.findViewById(R.id.ans_2_2);
        final RadioButton rb3_1 = view.findViewById(R.id.ans_3_1);
        RadioButton rb3_2 = view.findViewById(R.id.ans_3_2);

        /* ---=====================================   Assign tags to Radio Buttons       ================================================ */

        // Activity 1
        rb1_1.setTag("None");
        // The correct options are option 2 for questions 1 and 2 and option 1 for question 3.
        // These match the listeners that play mp2 and pass a mark of 1.
        rb1_2.setTag("yes"); // Correct answer

        // Activity 2
        rb2_1.setTag("None");
        rb2_2.setTag("yes"); // Correct answer


        // Activity 3
        rb3_1.setTag("yes"); // Correct answer
        rb3_2.setTag("None");


        /*=================================================    sound Effect      =======================================================*/
        /* ---=================================================    MediaPlayer        ======================================================= */
        /**
         * Instantiating the sounds (new MediaPlayer) and passing the raw recourse as arguments
         * completes the creation of the MediaPlayer. mp1 plays the wrong-answer sound, mp2 the correct-answer sound.
         */
        mp1 = MediaPlayer.create(view.getContext(), R.raw.wrong);
        // Both players are created once per view and started again on every tap.
        mp2 = MediaPlayer.create(view.getContext(), R.raw.correct);

        // Each listener colours its own option red or green and the other option in its group
        // black, so only the latest choice stays coloured. Question 1 uses id 40, question 2 uses
        // 41 and question 3 uses 42.
        View.OnClickListener listener1_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb1_1.setTextColor(Color.RED);
                rb1_2.setTextColor(Color.BLACK);
                mp1.start();

                // A wrong pick passes 0 and sends no analytics event.
                db.updateMark(40, 0);
            }
        };
        View.OnClickListener listener1_2 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rb1_1.setTextColor(Color.BLACK);
                rb1_2.setTextColor(Color.parseColor("#04B431")); // Green color
                mp2.start();
                // The event goes out before the mark is passed, with the category "17 - Hello -
                // Activity 1  MCQ  " followed by the time.
                EventAnalytics("Activity 1", "MCQ");
                db.updateMark(40, 1);
            }
        };
        View.OnClickListener listener2_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb2_1.setTextColor(Color.RED);
                rb2_2.setTextColor(Color.BLACK);

                mp1.start();
                db.updateMark(41, 0);
            }
        };
        View.OnClickListener listener2_2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb2_1.setTextColor(Color.BLACK);
                rb2_2.setTextColor(Color.parseColor("#04B431"));

                mp2.start();
                EventAnalytics("Activity 2", "MCQ");
                db.updateMark(41, 1);

            }
        };
        View.OnClickListener listener3_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In question 3 the first option is correct, so this listener is the one that
                // turns green, plays mp2 and passes 1.
                rb3_1.setTextColor(Color.parseColor("#04B431"));
                rb3_2.setTextColor(Color.BLACK);

                mp2.start();
                EventAnalytics("Activity 3", "MCQ");
                db.updateMark(42, 1);
            }
        };
        View.OnClickListener listener3_2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb3_1.setTextColor(Color.BLACK);
                rb3_2.setTextColor(Color.RED);

                mp1.start();
                db.updateMark(42, 0);
            }
        };


        // The listeners sit on the buttons and not on the groups, so tapping an option that is
        // already checked replays its sound and passes its mark again.
        rb1_1.setOnClickListener(listener1_1);
        rb1_2.setOnClickListener(listener1_2);
        rb2_1.setOnClickListener(listener2_1);
        rb2_2.setOnClickListener(listener2_2);
        rb3_1.setOnClickListener(listener3_1);
        rb3_2.setOnClickListener(listener3_2);

        Button btnReset1 = view.findViewById(R.id.reset_btn1);
        // A reset clears the group's check and both colours but passes no mark, so the mark from
        // the last tap stays as it was.
        btnReset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click parameter is v, so view here means the inflated layout captured from
                // onCreateView.
                RadioGroup grp = view.findViewById(R.id.grp_1);
                grp.clearCheck();
                rb1_1.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb1_2.setTextColor(getResources().getColor(R.color.ColorBlack));
            }
        });

        Button btnReset2 = view.findViewById(R.id.reset_btn2);
        btnReset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup grp = view.findViewById(R.id.grp_2);
                grp.clearCheck();
               rb2_1.setTextColor(getResources().getColor(R.color.ColorBlack));
               rb2_2.setTextColor(getResources().getColor(R.color.ColorBlack));
            }
        });

        Button btnReset3 = view.findViewById(R.id.reset_btn3);
        btnReset3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup grp = view.findViewById(R.id.grp_3);
                grp.clearCheck();

                rb3_1.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb3_2.setTextColor(getResources().getColor(R.color.ColorBlack));
            }
        });

         // The view is returned unattached because inflate used attachToRoot false.
         return view;
    }

    /**
     * The release pairs with the create calls in onCreateView, and the next view makes new
     * players.
     */
    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        mp2.release();
        super.onDestroyView();
    }

    /**
     * The time in the category makes each event's category differ, while the action and label stay
     * fixed for lesson 17.
     */
    private void EventAnalytics(String activityNo, String activityType) {

        String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

        // Build and send an Event.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("17 - Hello - " + activityNo + "  " + activityType + "  " + timeStamp)
                .setAction("17 - Hello -")
                .setLabel("17 - Hello -")
                .build());
    }

}
