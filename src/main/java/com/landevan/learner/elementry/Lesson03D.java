/*
 * Builds one exercise screen with two tasks and stores their results through MySQLiteHelper. In
 * the map task, five picture tiles are long-pressed and dropped on eight compass cells. A drop
 * whose tags match marks the cell "done", and after every drag event updateMark gets 8 with 1 only
 * while all five matching cells are "done". In the question task, a tapped option fills a blank,
 * plays a right or wrong sound and writes 9 with 1 or 0. Reset buttons restore each task's views,
 * and analytics hits go through the application's Tracker.
 */
package com.landevan.learner.elementry;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson03D extends Fragment {


    /**
     * Taken from the application in onCreateView and used only by EventAnalytics.
     */
    Tracker mTracker;
    /**
     * mp2 plays for the correct option and mp3 for a wrong one. Both are created in onCreateView
     * and released in onDestroyView.
     */
    MediaPlayer mp2, mp3;
    private static final int OFFSET = 30;
    private static final int THRESHHOLD = 200;
    /**
     * Made anew for each view. Both tasks write their outcome through updateMark.
     */
    MySQLiteHelper db;
    Button btnForum;
    public Lesson03D() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fr_less_03_d, container, false);
        // Each view gets its own Processor3, and the radio listener hands every tapped option to
        // it before checking the answer.
        final Processor3 p = new Processor3();

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        db = new MySQLiteHelper(rootView.getContext());
        // ScrollView on the screen
        final ScrollView scroll = (ScrollView) rootView.findViewById(R.id.scroll);
        scroll.post(new Runnable() {
            @Override
            public void run() {
            }
        });


        //media player instance
        mp1 = MediaPlayer.create(rootView.getContext(), R.raw.l3q1);

        // Created on every onCreateView, alongside the question clip, so onDestroyView can release
        // all three.
        mp2 = MediaPlayer.create(rootView.getContext(), R.raw.correct);
        mp3 = MediaPlayer.create(rootView.getContext(), R.raw.wrong);

        //listener for audioplayer play button
        View.OnClickListener btnClickPlay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //player starts
                mp1.start();
            }
        };

        //listener for audioplayer pause button
        View.OnClickListener btnClickPause = new View.OnClickListener() {
            public void onClick(View v) {
                //player pause
                mp1.pause();
            }
        };

        // The tags set further down decide each option's outcome, not these ids.
        final RadioButton a = (RadioButton) rootView.findViewById(R.id.a);
        final RadioButton b = (RadioButton) rootView.findViewById(R.id.b);
        final RadioButton c = (RadioButton) rootView.findViewById(R.id.c);
        final RadioButton d = (RadioButton) rootView.findViewById(R.id.d);
        final ImageButton play = (ImageButton) rootView.findViewById(R.id.play);
        final ImageButton pause = (ImageButton) rootView.findViewById(R.id.pause);

// Find the ImageView for images
        final ImageView i1 = (ImageView) rootView.findViewById(R.id.i1);
        final ImageView i2 = (ImageView) rootView.findViewById(R.id.i2);
        final ImageView i3 = (ImageView) rootView.findViewById(R.id.i3);
        final ImageView i4 = (ImageView) rootView.findViewById(R.id.i4);
        final ImageView i5 = (ImageView) rootView.findViewById(R.id.i5);

        // The eight compass cells are the drop targets. A tile is accepted only by the cell whose
        // tag equals its own.
        final ImageView nw=(ImageView) rootView.findViewById((R.id.nw));
        final ImageView n=(ImageView) rootView.findViewById((R.id.n));
        final ImageView ne=(ImageView) rootView.findViewById((R.id.ne));
        final ImageView e=(ImageView) rootView.findViewById((R.id.e));
        final ImageView w=(ImageView) rootView.findViewById((R.id.w));
        final ImageView se=(ImageView) rootView.findViewById((R.id.se));
        final ImageView s=(ImageView) rootView.findViewById((R.id.s));
        final ImageView sw=(ImageView) rootView.findViewById((R.id.sw));


        //making tags for all imageview
        n.setTag("bank");
        // Five cells carry the tag of the tile they accept. e, se and nw get "none", which no tile
        // carries, so every drop on them takes the wrong-drop branch.
        ne.setTag("post");
        w.setTag("lake");
        sw.setTag("paddy");
        s.setTag("house");
        e.setTag("none");
        se.setTag("none");
        nw.setTag("none");

        // The tile tags mirror the cell tags: i1 goes to n, i2 to w, i3 to s, i4 to sw and i5 to
        // ne.
        i1.setTag("bank");
        i2.setTag("lake");
        i3.setTag("house");
        i4.setTag("paddy");
        i5.setTag("post");

        //creating the dragging method for the imageview

        View.OnLongClickListener longclickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The clip data carries nothing that is read. The dragged view goes as local
                // state, so onDrag can tell which tile was dropped.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);

                // Returning false leaves the long click unconsumed, even though the drag has
                // already started.
                return false;
            }
        };

        //making an instance for dragLisner
        View.OnDragListener dragListener = new View.OnDragListener() {

            @Override
            public boolean onDrag(View v, DragEvent event) {


                // Looks up the question text from the root of whichever cell received the event.
                TextView et=(TextView)v.getRootView().findViewById(R.id.q1);

                int dragEvent = event.getAction();
                // Every drag here starts in the long-click listener, so the local state is the
                // tile being dragged.
                final ImageView droppedImage = (ImageView) event.getLocalState();

                // nudge the scroll view while dragging unless the question text has focus
                if(!et.isFocused()) {
                    // Example: at scroll position (0, 120), each event asks for (-2, 118), so the
                    // page drifts toward the top a couple of pixels per event.
                    scroll.smoothScrollTo(scroll.getScrollX() - 2, scroll.getScrollY() - 2);
                }

                switch (dragEvent) {


                    // Entering or leaving a cell changes nothing on screen.
                    case DragEvent.ACTION_DRAG_ENTERED:
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;


                    case DragEvent.ACTION_DROP:
                        // Only the eight cells have this listener, so the event's view is always
                        // one of those ImageViews.
                        ImageView dropTarget = (ImageView) v;

                        // A cell already marked "done" equals no tile tag, so a second drop on it
                        // falls to the else branch.
                        if (dropTarget.getTag().equals(droppedImage.getTag())) {
                            // The checks below test the tile's tag, not the cell's, so renaming
                            // the cell first does not affect them.
                            dropTarget.setTag("done");


                            // Puts the tile's picture on its cell, replaces the tile's picture
                            // background with transparent and disables the cell. The four blocks
                            // after it do the same for their own pair.
                            if (droppedImage.getTag()=="bank") {
                                n.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank));
                                i1.setBackgroundColor(Color.TRANSPARENT);
                                n.setEnabled(false);
                                Log.v("tag",dropTarget.getTag().toString());}
                            if (droppedImage.getTag()=="post") {
                                ne.setBackgroundDrawable(getResources().getDrawable(R.drawable.post));
                                i5.setBackgroundColor(Color.TRANSPARENT);
                                ne.setEnabled(false);
                                Log.v("tag",dropTarget.getTag().toString());}
                            if (droppedImage.getTag()=="paddy") {
                                sw.setBackgroundDrawable(getResources().getDrawable(R.drawable.paddy));
                                i4.setBackgroundColor(Color.TRANSPARENT);
                                sw.setEnabled(false);
                                Log.v("tag",dropTarget.getTag().toString());}
                            if (droppedImage.getTag()=="lake") {
                                w.setBackgroundDrawable(getResources().getDrawable(R.drawable.lake));
                                i2.setBackgroundColor(Color.TRANSPARENT);
                                w.setEnabled(false);
                                Log.v("tag",dropTarget.getTag().toString());}
                            if (droppedImage.getTag()=="house"){
                                s.setBackgroundDrawable(getResources().getDrawable(R.drawable.house));
                                i3.setBackgroundColor(Color.TRANSPARENT);
                                s.setEnabled(false);
                                Log.v("tag",dropTarget.getTag().toString());}

                        } else {
                            // A wrong drop only tints the cell with the accent colour. The cell
                            // keeps its tag, so a later correct drop still counts.
                            dropTarget.setBackgroundColor(getResources().getColor(R.color.ColorAccent));
                            Log.v("tag",dropTarget.getTag().toString());
                        }

                        break;
                    // Drag end falls through to default and does nothing.
                    case DragEvent.ACTION_DRAG_ENDED:

                    default:
                        break;
                }

                //checking if the images are at the right position or not
                if(n.getTag().toString().equals("done") && ne.getTag().toString().equals("done")
                        && w.getTag().toString().equals("done") && sw.getTag().toString().equals("done")
                        && s.getTag().toString().equals("done"))
                {

                    // Every drag event reaches this check, so the event is sent for drops only.
                    if (event.getAction() == DragEvent.ACTION_DROP)
                        EventAnalytics("Activity 2","Drag and Drop");
                    // This check runs for every event on every cell, so the mark is rewritten
                    // often. It is 1 only while all five matching cells hold "done".
                    db.updateMark(8, 1);

                }
                else
                {
                    // Any unfinished state writes 0, including the first drag after a reset,
                    // because reset puts the original tags back.
                    db.updateMark(8, 0);
                }
                // Returning true keeps this cell receiving the rest of the drag's events,
                // including the drop.
                return true;
            }
        };


        //attaching the onlongclick listener for all the imageview
        i1.setOnLongClickListener(longclickListener);
        i2.setOnLongClickListener(longclickListener);
        i3.setOnLongClickListener(longclickListener);
        i4.setOnLongClickListener(longclickListener);
        i5.setOnLongClickListener(longclickListener);
        // setting the drag listener for all the imageview
        n.setOnDragListener(dragListener);
        // All eight cells listen, including the three "none" cells, which is why those cells show
        // the wrong-drop tint.
        nw.setOnDragListener(dragListener);
        w.setOnDragListener(dragListener);
        sw.setOnDragListener(dragListener);
        s.setOnDragListener(dragListener);
        se.setOnDragListener(dragListener);
        e.setOnDragListener(dragListener);
        ne.setOnDragListener(dragListener);


        //initializing the reset button
        Button btnReset = (Button) rootView.findViewById(R.id.reset);

        // Restores the map to its start: cell tags, cell backgrounds, tile pictures and enabled
        // states. It writes no mark itself.
        View.OnClickListener btnReset1 = new View.OnClickListener() {
            //reseting the every thing to original position
            public void onClick(View v) {
                n.setTag("bank");
                ne.setTag("post");
                w.setTag("lake");
                sw.setTag("paddy");
                s.setTag("house");
                e.setTag("none");
                se.setTag("none");
                nw.setTag("none");

                // Replaces both a placed picture and an accent tint, since either may be on a
                // cell.
                n.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                nw.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                w.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                sw.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                s.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                se.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                e.setBackgroundColor(getResources().getColor(R.color.ColorLogin));
                ne.setBackgroundColor(getResources().getColor(R.color.ColorLogin));

                // Undoes the transparent backgrounds that correct drops leave on the tiles.
                i1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank));
                i2.setBackgroundDrawable(getResources().getDrawable(R.drawable.lake));
                i3.setBackgroundDrawable(getResources().getDrawable(R.drawable.house));
                i4.setBackgroundDrawable(getResources().getDrawable(R.drawable.paddy));
                i5.setBackgroundDrawable(getResources().getDrawable(R.drawable.post));

                // Only the five cells a correct drop disables need enabling again.
                n.setEnabled(true);
                ne.setEnabled(true);
                sw.setEnabled(true);
                w.setEnabled(true);
                s.setEnabled(true);
            }
        };


        // The blank in the question sentence. It is disabled so only the radio listener fills it.
        final EditText et = (EditText) rootView.findViewById(R.id.et);
        et.setEnabled(false);


        c.setTag("yes");//Option 3: the correct answer
        a.setTag("1");//Option 1: wrong answer
        b.setTag("2");//Option 2: wrong answer
        d.setTag("4");//Option 4: wrong answer


        View.OnClickListener radio_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every option goes back to black before the tapped one is handed to the
                // processor.
                a.setTextColor(Color.BLACK);
                b.setTextColor(Color.BLACK);
                c.setTextColor(Color.BLACK);
                d.setTextColor(Color.BLACK);


                p.processRadioButton(v);

                // Only the correct option plays mp2, sends an analytics event and writes 1. Each
                // wrong option plays mp3 and writes 0. The blank shows the chosen word in green or
                // red.
                if (v.getTag() == "yes") {
                    et.setTextColor(Color.parseColor("#04B431"));
                    et.setText(" under");
                    mp2.start();
                    EventAnalytics("Activity 2","MCQ");
                    db.updateMark(9, 1);

                }
                if (v.getTag() == "1") {
                    et.setTextColor(Color.RED);
                    et.setText("   to");
                    mp3.start();
                    db.updateMark(9, 0);

                }
                if (v.getTag() == "2") {
                    et.setTextColor(Color.RED);
                    et.setText("   by");
                    mp3.start();
                    db.updateMark(9, 0);

                }


                if (v.getTag() == "4") {
                    et.setTextColor(Color.RED);
                    et.setText("  with");
                    mp3.start();
                    db.updateMark(9, 0);

                }


            }
        };

        //initializing the reset button
        Button btnReset2 = (Button) rootView.findViewById(R.id.reset2);

        // Clears the choice and the blank but leaves the stored mark for the question unchanged.
        View.OnClickListener btnReset12 = new View.OnClickListener() {
            public void onClick(View v) {
                a.setTextColor(Color.BLACK);
                b.setTextColor(Color.BLACK);
                c.setTextColor(Color.BLACK);
                d.setTextColor(Color.BLACK);
                RadioGroup rdgTotal = (RadioGroup) rootView.findViewById(R.id.radio);
                rdgTotal.clearCheck();
                et.setText("");
            }
        };

        play.setOnClickListener(btnClickPlay);
        pause.setOnClickListener(btnClickPause);

        a.setOnClickListener(radio_listener);
        b.setOnClickListener(radio_listener);
        c.setOnClickListener(radio_listener);
        d.setOnClickListener(radio_listener);
        btnReset2.setOnClickListener(btnReset12);
        btnReset.setOnClickListener(btnReset1);


        btnForum = (Button)rootView.findViewById(R.id.btnForum);
        View.OnClickListener btnForumListner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forum thread for this exercise, passing its id and topic as string
                // extras.
                Intent intent = new Intent(getActivity(),ForumInnerActivity.class);
                intent.putExtra("post_id", "2");
                intent.putExtra("topic", "Describe your route.");
                startActivity(intent);
            }
        };

        btnForum.setOnClickListener(btnForumListner);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // the sounds are made again with the next view
        mp1.release();
        // Both feedback players are created with mp1 in onCreateView, so all three are released
        // together here.
        mp2.release();
        mp3.release();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        //player stops
        if (mp1.isPlaying()) {
            mp1.stop();
            // a stopped player plays again only once it is prepared again
            mp1.prepareAsync();
        }
        super.onStop();
    }
    /**
     * Used only like mp2 and mp3: created in onCreateView, then started, paused, stopped and
     * released through the lifecycle methods above.
     */
    MediaPlayer mp1;


    /**
     * Sends one event whose category joins the lesson name, the given activity and type, and the
     * current time; the action and label stay fixed. Example: ("Activity 2", "MCQ") gives a
     * category of "03 - Giving Directions - Activity 2  MCQ  " followed by the formatted time.
     */
    private void EventAnalytics(String activity,String type) {


        // Year down to seconds, formatted in the device's default time zone.
        String pattern = "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date now = new Date();


// Send the event to Analytics.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("03 - Giving Directions" + " - " + activity + "  " + type + "  " + sdf.format(now))
                .setAction("03 - Giving Directions" + " - ")
                .setLabel("03 - Giving Directions -")
                .build());
    }
}
