/*
 * Runs three multiple-choice questions with three radio options each and reacts to every tap.
 * onCreateView inflates the layout, builds a database helper, loads a wrong-answer sound and a
 * correct-answer sound, and wires one click listener per option plus one reset button per
 * question. Each option listener recolours its group, plays a sound and passes question number 37,
 * 38 or 39 with a mark of 1 or 0 to updateMark. Only correct picks also send an analytics event,
 * and the two players live from onCreateView until onDestroyView releases them.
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

public class Lesson16B extends Fragment {
    /**
     * A new helper is built in each onCreateView from the view's context, and every option
     * listener writes through it.
     */
    MySQLiteHelper db;

    /**
     * EventAnalytics sends through this tracker, so it is set at the start of onCreateView, before
     * any option can be tapped.
     */
    Tracker mTracker;
    /**
     * mp1 is the wrong-answer clip and mp2 the correct-answer clip; all nine option listeners
     * share them.
     */
    MediaPlayer mp1, mp2;

    private int score1;
    private int score2;
    private int score3;

    public Lesson16B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Assign a view
        final View view = inflater.inflate(R.layout.fr_less_16_b, container, false);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        // The cast needs the app's Application class to be AnalyticsApplication; any other class
        // makes this line throw ClassCastException.
        mTracker = application.getDefaultTracker();

        // initialize database
        db = new MySQLiteHelper(view.getContext());

        /* ---===============================    Link controls with variables             ======================================== */
        // Link buttons to variables.

        final Button resetBtn1 = view.findViewById(R.id.reset_btn1);
        final Button resetBtn2 = view.findViewById(R.id.reset_btn2);
        final Button resetBtn3 = view.findViewById(R.id.reset_btn3);

        // Link the radio buttons to variables
        final RadioButton rb1_1 = view.findViewById(R.id.btn_1_1);
        final RadioButton rb1_2 = view.findViewById(R.id.btn_1_2);
        final RadioButton rb1_3 = view.findViewById(R.id.btn_1_3);

        final RadioButton rb2_1 = view.findViewById(R.id.btn_2_1);
        final RadioButton rb2_2 = view.findViewById(R.id.btn_2_2);
        final RadioButton rb2_3 = view.findViewById(R.id.btn_2_3);

        final RadioButton rb3_1 = view.findViewById(R.id.btn_3_1);
        final RadioButton rb3_2 = view.findViewById(R.id.btn_3_2);
        final RadioButton rb3_3 = view.findViewById(R.id.btn_3_3);

        /* ---=====================================   Assign tags to Radio Buttons       ================================================ */

        // Activity 1
        rb1_2.setTag("yes"); // Correct answer
        // Wrong options are tagged "None". Across the three questions the "yes" options are option
        // 2, option 1 and option 2, which match the listeners that play mp2 and pass a mark of 1.
        rb1_1.setTag("None");
        rb1_3.setTag("None");

        // Activity 2
        rb2_1.setTag("yes");
        rb2_2.setTag("None");
        rb2_3.setTag("None");

        // Activity 3
        rb3_2.setTag("yes");
        rb3_1.setTag("None");
        rb3_3.setTag("None");

        /*=================================================    sound Effect      =======================================================*/
        /* ---=================================================    MediaPlayer        ======================================================= */
        /**
         * Instantiating the sounds (new MediaPlayer) and passing the raw recourse as arguments
         * completes the creation of the MediaPlayer. mp1 plays the wrong-answer sound, mp2 the correct-answer sound.
         */
        mp1 = MediaPlayer.create(view.getContext(), R.raw.wrong);
        mp2 = MediaPlayer.create(view.getContext(), R.raw.correct);

        // Every option listener follows one pattern: colour the tapped option red or green, set
        // the other two options in its group back to black, play the matching sound, then pass the
        // mark. Question 1 uses id 37, question 2 uses 38 and question 3 uses 39.
        View.OnClickListener listener1_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A student may tap several options in turn, so the other two options are set back
                // to black; without this an earlier red or green would stay beside the new choice.
                rb1_1.setTextColor(Color.RED);
                rb1_2.setTextColor(Color.BLACK);
                rb1_3.setTextColor(Color.BLACK);

                mp1.start();
                // Each tap calls updateMark, so the last option tapped is the last mark passed for
                // id 37.
                db.updateMark(37, 0);
            }
        };

        View.OnClickListener listener1_2 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rb1_1.setTextColor(Color.BLACK);
                rb1_2.setTextColor(Color.parseColor("#04B431")); // Green color
                rb1_3.setTextColor(Color.BLACK);

                mp2.start();
                // The event is sent only on a correct pick and before the mark is passed. Its
                // category is "16 - Reading at a glance - Activity 1  MCQ  " followed by the
                // current time.
                EventAnalytics("Activity 1", "MCQ");
                db.updateMark(37, 1);

            }
        };

        View.OnClickListener listener1_3 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rb1_1.setTextColor(Color.BLACK);
                rb1_2.setTextColor(Color.BLACK);
                rb1_3.setTextColor(Color.RED);

                mp1.start();
                db.updateMark(37, 0);
            }
        };

        // In question 2 the first option is the correct one, so here rb2_1 turns green, mp2 plays
        // and the mark is 1 for id 38.
        View.OnClickListener listener2_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb2_1.setTextColor(Color.parseColor("#04B431"));
                rb2_2.setTextColor(Color.BLACK);
                rb2_3.setTextColor(Color.BLACK);

                mp2.start();
                EventAnalytics("Activity 2", "MCQ");
                db.updateMark(38, 1);
            }
        };

        View.OnClickListener listener2_2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb2_1.setTextColor(Color.BLACK);
                rb2_2.setTextColor(Color.RED);
                rb2_3.setTextColor(Color.BLACK);

                mp1.start();
                db.updateMark(38, 0);
            }
        };

        View.OnClickListener listener2_3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb2_1.setTextColor(Color.BLACK);
                rb2_2.setTextColor(Color.BLACK);
                rb2_3.setTextColor(Color.RED);

                mp1.start();
                db.updateMark(38, 0);
            }
        };

        View.OnClickListener listener3_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb3_1.setTextColor(Color.RED);
                rb3_2.setTextColor(Color.BLACK);
                rb3_3.setTextColor(Color.BLACK);
                mp1.start();
                db.updateMark(39, 0);
            }
        };
        View.OnClickListener listener3_2 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rb3_1.setTextColor(Color.BLACK);
                rb3_2.setTextColor(Color.parseColor("#04B431"));//Green color
                rb3_3.setTextColor(Color.BLACK);

                mp2.start();
                EventAnalytics("Activity 3", "MCQ");
                db.updateMark(39, 1);
            }
        };
        View.OnClickListener listener3_3 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rb3_1.setTextColor(Color.BLACK);
                rb3_2.setTextColor(Color.BLACK);
                rb3_3.setTextColor(Color.RED);
                mp1.start();
                db.updateMark(39, 0);
            }
        };

        // The listeners sit on each RadioButton and not on the RadioGroup. Tapping an option that
        // is already checked therefore runs its listener again, which replays the sound and passes
        // the mark again.
        rb1_1.setOnClickListener(listener1_1);
        rb1_2.setOnClickListener(listener1_2);
        rb1_3.setOnClickListener(listener1_3);
        rb2_1.setOnClickListener(listener2_1);
        rb2_2.setOnClickListener(listener2_2);
        rb2_3.setOnClickListener(listener2_3);
        rb3_1.setOnClickListener(listener3_1);
        rb3_2.setOnClickListener(listener3_2);
        rb3_3.setOnClickListener(listener3_3);

        // A reset clears the group's check and turns its three options black. It does not call
        // updateMark, so the mark from the last tap stays as it was.
        resetBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click parameter is named v, so view here still means the inflated layout.
                // The option listeners name their own parameter view, which hides the layout
                // inside them.
                RadioGroup grp = view.findViewById(R.id.grp_1);
                grp.clearCheck();
                // getResources() needs the fragment to be attached when the button is tapped.
                rb1_1.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb1_2.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb1_3.setTextColor(getResources().getColor(R.color.ColorBlack));
            }
        });

        resetBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup grp = view.findViewById(R.id.grp_2);
                grp.clearCheck();
                rb2_1.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb2_2.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb2_3.setTextColor(getResources().getColor(R.color.ColorBlack));
            }
        });

        resetBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup grp = view.findViewById(R.id.grp_3);
                grp.clearCheck();
                rb3_1.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb3_2.setTextColor(getResources().getColor(R.color.ColorBlack));
                rb3_3.setTextColor(getResources().getColor(R.color.ColorBlack));
            }
        });

        // The view is returned unattached because inflate was called with attachToRoot false; the
        // fragment framework adds it to the container.
        return view;
    }

    /**
     * Releasing here pairs with the create calls in onCreateView. Each new view makes new players,
     * and the listeners that used the released players belong to the view being destroyed.
     */
    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        mp2.release();
        super.onDestroyView();
    }

    /**
     * The category joins activityNo, activityType and the time with two spaces between them; the
     * action and label stay fixed for the lesson.
     */
    private void EventAnalytics(String activityNo, String activityType) {

        // The pattern gives a four-digit year, a two-digit month and day, and a 24-hour time to
        // the second, in the device's default time zone.
        String timeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

        // Build and send an Event.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("16 - Reading at a glance - " + activityNo + "  " + activityType + "  " + timeStamp)
                .setAction("16 - Reading at a glance -")
                .setLabel("16 - Reading at a glance - ")
                .build());
    }
}
