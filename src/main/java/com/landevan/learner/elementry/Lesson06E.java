/*
 * Builds a Lesson 06 exercise page with an audio clip and three scored tasks: three typed blanks
 * checked by one button, a set of tap buttons, and a three-option radio question. Each task writes
 * 1 or 0 through MySQLiteHelper.updateMark under its own key: 15 for the blanks, 16 for the taps
 * and 17 for the radio question. On success each task also sends an event through EventAnalytics.
 * The handlers share state through the score fields and through view tags, which the check, tap
 * and reset listeners read and restore. The media players are made in onCreateView and released in
 * onDestroyView.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson06E extends Fragment {

    /**
     * Plays R.raw.less_6 for the play and pause buttons; onStop stops it and prepares it again if
     * it is still playing.
     */
    MediaPlayer player;
    MySQLiteHelper db;
    /**
     * Set in onCreateView from AnalyticsApplication. EventAnalytics depends on it, so no event can
     * be sent before the view is created.
     */
    Tracker mTracker;
    MediaPlayer correctSound, wrongSound;
    /**
     * score1 to score3 record which of the three blanks has already matched its answer; the check
     * listener stores mark 15 as 1 only when all three are 1.
     */
    private int score1, score2,
            score3, score4,
            score5, score6,
            score7, score8,
            score9, score10,
            score11, score12,
            score13, score14,
            score15;

        @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View activities = inflater.inflate(R.layout.fr_less_06_e,container,false);

            // The cast requires the app's Application class to be AnalyticsApplication; any other
            // class throws ClassCastException here.
            AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
            mTracker = application.getDefaultTracker();

            // One Processor3 serves both the tap listener and the radio listener of this view.
            Processor3 processor = new Processor3();
            // The helper is built on the view's context, and every updateMark call below goes
            // through it.
            db = new MySQLiteHelper(activities.getContext());

            // Fields, so that onDestroyView can release them; each call to onCreateView creates
            // new players.
            correctSound =MediaPlayer.create( activities.getContext(), R.raw.correct);
            wrongSound = MediaPlayer.create( activities.getContext(), R.raw.wrong);

            player = MediaPlayer.create(activities.getContext(), R.raw.less_6);

            // Play and pause both act on the one shared player, so tapping play after pause
            // continues from where it paused.
            View.OnClickListener ocl1 = new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    player.start();
                }
            };

            View.OnClickListener ocl2 = new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    player.pause();
                }
            };

            View.OnClickListener ocl3 = new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    player.stop();
                }
            };

            ImageButton play = (ImageButton) activities.findViewById(R.id.play);
            ImageButton pause = (ImageButton) activities.findViewById(R.id.pause);

            final RadioButton rb_1 = (RadioButton) activities.findViewById(R.id.a);
            final RadioButton rb_2 = (RadioButton) activities.findViewById(R.id.b);
            final RadioButton rb_3 = (RadioButton) activities.findViewById(R.id.c);

            final EditText et1 = (EditText) activities.findViewById(R.id.et1);
            final EditText et2 = (EditText) activities.findViewById(R.id.et2);
            final EditText et3 = (EditText) activities.findViewById(R.id.et3);

            final EditText et = (EditText) activities.findViewById(R.id.et);

            final  Button b1 = (Button) activities.findViewById(R.id.b1);
            final  Button b2 = (Button) activities.findViewById(R.id.b2);
            final  Button b2r = (Button) activities.findViewById(R.id.b2r);
            final  Button b3 = (Button) activities.findViewById(R.id.b3);
            final  Button b4 = (Button) activities.findViewById(R.id.b4);
            final  Button b5 = (Button) activities.findViewById(R.id.b5);
            final  Button b6 = (Button) activities.findViewById(R.id.b6);
            final  Button b7 = (Button) activities.findViewById(R.id.b7);
            final  Button b8 = (Button) activities.findViewById(R.id.b8);
            final  Button b9 = (Button) activities.findViewById(R.id.b9);
            final  Button b10 = (Button) activities.findViewById(R.id.b10);
            final  Button b10r = (Button) activities.findViewById(R.id.b10r);
            final  Button b11 = (Button) activities.findViewById(R.id.b11);
            final  Button b12 = (Button) activities.findViewById(R.id.b12);
            final  Button b13 = (Button) activities.findViewById(R.id.b13);
            final  Button b14 = (Button) activities.findViewById(R.id.b14);
            final  Button b15 = (Button) activities.findViewById(R.id.b15);
            final  Button b16 = (Button) activities.findViewById(R.id.b16);

            // Tag "1" marks the eleven buttons that must all read "done" for the tap task to
            // count, and tag "0" marks the others. b2r and b10r share the tap listener but get no
            // tag. The same pattern is written again after success and again by reset2, so all
            // three copies and the "done" test must change together.
            b1.setTag("0");
            b2.setTag("1");
            b3.setTag("1");
            b4.setTag("1");
            b5.setTag("1");
            b6.setTag("0");
            b7.setTag("1");
            b8.setTag("1");
            b9.setTag("1");
            b10.setTag("1");
            b11.setTag("0");
            b12.setTag("0");
            b13.setTag("1");
            b14.setTag("0");
            b15.setTag("1");
            b16.setTag("1");

            // Each tap goes to processButtons first; the eleven "1" buttons are then tested for
            // the tag "done". Once all of them match, mark 16 becomes 1, an event is sent and only
            // the tags are restored, not the colours. Any tap that leaves one of them short writes
            // 0, so the stored mark follows the latest tap.
            View.OnClickListener ocl7 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processor.processButtons(v);
                    if (b2.getTag().toString().equals("done") &&
                            b3.getTag().toString().equals("done") &&
                            b4.getTag().toString().equals("done") &&
                            b5.getTag().toString().equals("done") &&
                            b7.getTag().toString().equals("done") &&
                            b8.getTag().toString().equals("done") &&
                            b9.getTag().toString().equals("done") &&
                            b10.getTag().toString().equals("done") &&
                            b13.getTag().toString().equals("done") &&
                            b15.getTag().toString().equals("done") &&
                            b16.getTag().toString().equals("done")
                            ){
                        EventAnalytics("Activity 2","Tapping");
                        db.updateMark(16, 1);
                        b1.setTag("0");
                        b2.setTag("1");
                        b3.setTag("1");
                        b4.setTag("1");
                        b5.setTag("1");
                        b6.setTag("0");
                        b7.setTag("1");
                        b8.setTag("1");
                        b9.setTag("1");
                        b10.setTag("1");
                        b11.setTag("0");
                        b12.setTag("0");
                        b13.setTag("1");
                        b14.setTag("0");
                        b15.setTag("1");
                        b16.setTag("1");
                    }
                    else{
                        db.updateMark(16, 0);
                    }
                }
            };

            final Button reset2 = (Button) activities.findViewById(R.id.reset2);
            // Restores the starting tags and sets every tap button, b2r and b10r included, back to
            // the draggles_back background and black text. It writes no mark.
            View.OnClickListener ocl8 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b1.setTag("0");
                    b2.setTag("1");
                    b3.setTag("1");
                    b4.setTag("1");
                    b5.setTag("1");
                    b6.setTag("0");
                    b7.setTag("1");
                    b8.setTag("1");
                    b9.setTag("1");
                    b10.setTag("1");
                    b11.setTag("0");
                    b12.setTag("0");
                    b13.setTag("1");
                    b14.setTag("0");
                    b15.setTag("1");
                    b16.setTag("1");
                    b1.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b2.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b2r.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b3.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b4.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b5.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b6.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b7.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b8.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b9.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b10.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b10r.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b11.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b12.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b13.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b14.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b15.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b16.setBackgroundDrawable(getResources().getDrawable(R.drawable.draggles_back));
                    b1.setTextColor(Color.BLACK);
                    b2.setTextColor(Color.BLACK);
                    b2r.setTextColor(Color.BLACK);
                    b3.setTextColor(Color.BLACK);
                    b4.setTextColor(Color.BLACK);
                    b5.setTextColor(Color.BLACK);
                    b6.setTextColor(Color.BLACK);
                    b7.setTextColor(Color.BLACK);
                    b8.setTextColor(Color.BLACK);
                    b9.setTextColor(Color.BLACK);
                    b10.setTextColor(Color.BLACK);
                    b10r.setTextColor(Color.BLACK);
                    b11.setTextColor(Color.BLACK);
                    b12.setTextColor(Color.BLACK);
                    b13.setTextColor(Color.BLACK);
                    b14.setTextColor(Color.BLACK);
                    b15.setTextColor(Color.BLACK);
                    b16.setTextColor(Color.BLACK);
                }
            };

            // Option b is the right answer. The == tests in the radio listener succeed only
            // because these tags are the same string literals, which Java interns; a tag built at
            // run time would never match.
            rb_2.setTag("yes");
            rb_1.setTag("1");
            rb_3.setTag("2");

            // The option colours are set back to black before processRadioButton, and the tag of
            // the tapped button then picks the sentence ending shown in et. For example, tapping
            // rb_2 shows " in a few seconds" in green, plays the correct sound and stores 1 under
            // key 17. Tapping rb_1 or rb_3 shows that option's own ending in red and stores 0.
            View.OnClickListener ocl4 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rb_1.setTextColor(Color.BLACK);
                    rb_2.setTextColor(Color.BLACK);
                    rb_3.setTextColor(Color.BLACK);
                    processor.processRadioButton(v);
                    if (v.getTag() == "yes") {
                        et.setTextColor(Color.parseColor("#04B431"));
                        et.setText(" in a few seconds");
                        correctSound.start();
                        EventAnalytics("Activity 3","MCQ");
                        db.updateMark(17,1);
                    }

                    if (v.getTag() == "1") {
                        et.setTextColor(Color.RED);
                        et.setText("  soon after");
                        wrongSound.start();
                        db.updateMark(17,0);
                    }

                    if (v.getTag() =="2"){
                        et.setTextColor(Color.RED);
                        et.setText("    after");
                        wrongSound.start();
                        db.updateMark(17,0);
                    }

                }
            };

                final Button check = (Button) activities.findViewById(R.id.check);
                // Each blank accepts its word exactly, case included, either bare or with one
                // leading space. A match turns the blank green and locks it. An empty blank turns
                // yellow and stays editable. Anything else turns red and stays locked until reset
                // re-enables it.
                View.OnClickListener ocl5 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(et1.getText().toString().equals("What")|
                                et1.getText().toString().equals(" What")){
                            et1.setBackgroundColor(Color.GREEN);
                            et1.setTextColor(Color.BLACK);
                            et1.setEnabled(false);
                            // score1 stays 1 across later checks until all three blanks are
                            // correct at once or reset clears the blanks.
                            score1 = 1;
                        }
                        else if(et1.getText().toString().equals("")) {
                            et1.setBackgroundColor(getResources().getColor(R.color.Yellow));
                            et1.setEnabled(true);
                        }

                        else {
                            et1.setBackgroundColor(Color.RED);
                            et1.setTextColor(Color.BLACK);
                            et1.setEnabled(false);
                        }

                        if(et2.getText().toString().equals("did")|
                                et2.getText().toString().equals(" did")){
                            et2.setBackgroundColor(Color.GREEN);
                            et2.setTextColor(Color.BLACK);
                            et2.setEnabled(false);
                            score2 = 1;
                        }
                        else if(et2.getText().toString().equals("")) {
                            et2.setBackgroundColor(getResources().getColor(R.color.Yellow));
                            et2.setEnabled(true);
                        }
                        else {
                            et2.setBackgroundColor(Color.RED);
                            et2.setTextColor(Color.BLACK);
                            et2.setEnabled(false);
                        }

                        if(et3.getText().toString().equals("want")|
                                et3.getText().toString().equals(" want")){
                            et3.setBackgroundColor(Color.GREEN);
                            et3.setTextColor(Color.BLACK);
                            et3.setEnabled(false);
                            score3 = 1;
                        }
                        else if(et3.getText().toString().equals("")) {
                            et3.setBackgroundColor(getResources().getColor(R.color.Yellow));
                            et3.setEnabled(true);
                        }
                        else {
                            et3.setBackgroundColor(Color.RED);
                            et3.setTextColor(Color.BLACK);
                            et3.setEnabled(false);
                        }


                        // For example, "What", "did" and "" give green, green and yellow, and
                        // store mark 0. Filling the third blank with " want" and checking again
                        // matches all three, because the first two still hold their text. This
                        // stores 1, sends an event and sets the scores back to 0.
                        if((score1 ==1) & (score2 == 1) &
                                (score3 == 1)
                                ){
                            int scoremark = 1;
                            EventAnalytics("Activity 1","Fill the Blanks");
                            db.updateMark(15, scoremark);
                            score3 = 0;
                            score2 = 0;
                            score1 = 0;
                        }
                        else {
                            int scoremark = 0;
                            db.updateMark(15,scoremark);
                        }
                    }

                };

            // Clears and unlocks all three blanks and zeroes the three scores; the stored mark 15
            // keeps its last value.
            final Button reset = (Button) activities.findViewById(R.id.reset);
            View.OnClickListener ocl6 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    et1.setText("");
                    et1.setBackgroundColor(Color.WHITE);

                    et2.setText("");
                    et2.setBackgroundColor(Color.WHITE);

                    et3.setText("");
                    et3.setBackgroundColor(Color.WHITE);


                    // Focus goes to the first blank so the user can start typing there again.
                    et1.requestFocus();
                    et1.setEnabled(true);
                    et1.setClickable(true);
                    et1.setFocusableInTouchMode(true);

                    et2.setEnabled(true);
                    et2.setClickable(true);
                    et2.setFocusableInTouchMode(true);

                    et3.setEnabled(true);
                    et3.setClickable(true);
                    et3.setFocusableInTouchMode(true);

                    score1 = 0; score2 = 0; score3 = 0;
                }
            };

            // Clears the radio choice and the answer text and turns the option text black again;
            // mark 17 keeps its last value. The radio group is looked up from the inflated view on
            // each tap.
            final Button reset3 = (Button) activities.findViewById(R.id.reset3);
            View.OnClickListener ocl9 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rb_1.setTextColor(Color.BLACK);
                    rb_2.setTextColor(Color.BLACK);
                    rb_3.setTextColor(Color.BLACK);
                    RadioGroup radios = (RadioGroup) activities.findViewById(R.id.radio);
                    radios.clearCheck();
                    et.setText("");

                }
            };
            // All eighteen tap buttons share ocl7, so whichever button is tapped, the tag test
            // there decides the result.
            b1.setOnClickListener(ocl7);
            b2.setOnClickListener(ocl7);
            b2r.setOnClickListener(ocl7);
            b3.setOnClickListener(ocl7);
            b4.setOnClickListener(ocl7);
            b5.setOnClickListener(ocl7);
            b6.setOnClickListener(ocl7);
            b7.setOnClickListener(ocl7);
            b8.setOnClickListener(ocl7);
            b9.setOnClickListener(ocl7);
            b10.setOnClickListener(ocl7);
            b10r.setOnClickListener(ocl7);
            b11.setOnClickListener(ocl7);
            b12.setOnClickListener(ocl7);
            b13.setOnClickListener(ocl7);
            b14.setOnClickListener(ocl7);
            b15.setOnClickListener(ocl7);
            b16.setOnClickListener(ocl7);
            rb_1.setOnClickListener(ocl4);
            rb_2.setOnClickListener(ocl4);
            rb_3.setOnClickListener(ocl4);
            check.setOnClickListener(ocl5);
            reset.setOnClickListener(ocl6);
            reset2.setOnClickListener(ocl8);
            reset3.setOnClickListener(ocl9);
            play.setOnClickListener(ocl1);
            pause.setOnClickListener(ocl2);

            return activities;
    }

    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        player.release();
        correctSound.release();
        wrongSound.release();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // A paused player is not playing, so it is left alone here and resumes from the paused
        // position when play is tapped again.
        if (player.isPlaying()) {
            player.stop();
            // a stopped player plays again only once it is prepared again
            player.prepareAsync();
        }
        super.onStop();
    }


    /**
     * Builds the event category from the lesson name, the activity and type passed in, and the
     * current local time in yyyy/MM/dd HH:mm:ss form, so each hit carries its own timestamp.
     * Action and label are fixed lesson strings. For example, ("Activity 3", "MCQ") gives a
     * category that starts "06 - Good Old Days - Activity 3  MCQ  " and ends with the time.
     */
    private void EventAnalytics(String act, String type){
        String sFormat = "yyyy/MM/dd HH:mm:ss";
        String sDate = new SimpleDateFormat(sFormat).format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("06 - Good Old Days" + " - " + act + "  " + type + "  " + sDate)
                .setAction("06 - Good Old Days" + " -")
                .setLabel("06 - Good Old Days" + " - ")
                .build());
    }

}
