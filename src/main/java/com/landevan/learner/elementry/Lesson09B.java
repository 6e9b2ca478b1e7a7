/*
 * Runs a drag-and-drop exercise. Five prefix tiles, tx4 to tx8, can be long-pressed and dragged
 * onto two blanks, tx1 and tx2. The blanks' tags start as "dis" and "ir", the texts of two of the
 * tiles. Every drag event on a blank goes to Processor3.processDrag; once both blanks are tagged
 * "done", item 23 is stored as 1, an event is sent and the starting tags are restored, and
 * otherwise 0 is stored. A reset button restores the blanks, tiles, tags and enabled state.
 */
package com.landevan.learner.elementry;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Lesson09B extends Fragment {
    Button btnForum;
    Tracker mTracker;
    MySQLiteHelper db;

    public Lesson09B() {
        // Required empty public constructor
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_09_b, container, false);

        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        db=new MySQLiteHelper(v.getContext());


        final TextView tx1 = (TextView) v.findViewById(R.id.txtLine21);
        final TextView tx2 = (TextView) v.findViewById(R.id.txtLine31);
        final Button button = (Button) v.findViewById(R.id.button);
        final ColorStateList oldColors;
        // The original colour is captured before any drag changes it, so the reset can restore
        // both blanks to it.
        oldColors = tx1.getTextColors();

        tx1.setTag("dis");
        tx2.setTag("ir");

        final Processor3 DragAndDropAns = new Processor3();

        final TextView tx4 = (TextView) v.findViewById(R.id.txtLine4);
        final TextView tx5 = (TextView) v.findViewById(R.id.txtLine5);
        final TextView tx6 = (TextView) v.findViewById(R.id.txtLine6);
        final TextView tx7 = (TextView) v.findViewById(R.id.txtLine7);
        final TextView tx8 = (TextView) v.findViewById(R.id.txtLine8);

        // A long press starts a drag that carries the pressed tile as its local state, so the drag
        // listener knows which tile is moving.
        View.OnLongClickListener longclickListener = new View.OnLongClickListener() {

            public boolean onLongClick(View view) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                view.startDrag(data, shadowBuilder, view, 0);
                return false;
            }
        };

        View.OnDragListener dragListener = new View.OnDragListener() {

            // The v parameter here is the blank receiving the event, not the fragment's root view.
            public boolean onDrag(View v, DragEvent event) {

                int action = event.getAction();
                // The cast relies on drags being started only by the long-click listener above,
                // whose local state is always a TextView tile.
                TextView tx = (TextView) event.getLocalState();
                DragAndDropAns.processDrag(v, action, tx);

                // This check runs after every drag event, not just drops, so item 23 is written on
                // each event. Once both blanks read "done", the tags go back to "dis" and "ir" so
                // the exercise can be answered again.
                if(tx1.getTag().toString().equals("done")&&tx2.getTag().toString().equals("done")){

                    EventAnalytics("Activity 1","Drag and Drop");
                    db.updateMark(23,1);
                    tx1.setTag("dis");
                    tx2.setTag("ir");
                }else
                {
                    db.updateMark(23,0);
                }
                // Returning true for every event, including the drag start, keeps the blank
                // receiving the later events of the drag, among them the drop.
                return true;
            }
        };

        View.OnClickListener listener = new View.OnClickListener() {

            public void onClick(View v) {

                // The reset brings back the dotted placeholders and the captured colour, undoing
                // whatever the drops wrote into the blanks.
                tx1.setText("...........");
                tx1.setTextColor(oldColors);
                tx2.setText("...........");
                tx2.setTextColor(oldColors);

                tx1.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));
                tx2.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));

                // The starting tags must be restored, because the completion check looks for both
                // blanks tagged "done".
                tx1.setTag("dis");
                tx2.setTag("ir");

                // The tile texts are rewritten to the five prefixes, whatever state dragging left
                // them in.
                tx4.setText("dis");
                tx5.setText("im");
                tx6.setText("re");
                tx7.setText("ir");
                tx8.setText("un");

                tx4.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));
                tx5.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));
                tx6.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));
                tx7.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));
                tx8.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropboxes));

                // Both blanks are enabled again in case earlier handling disabled them.
                tx1.setEnabled(true);
                tx2.setEnabled(true);

            }
        };

        tx4.setOnLongClickListener(longclickListener);
        tx5.setOnLongClickListener(longclickListener);
        tx6.setOnLongClickListener(longclickListener);
        tx7.setOnLongClickListener(longclickListener);
        tx8.setOnLongClickListener(longclickListener);

        tx1.setOnDragListener(dragListener);
        tx2.setOnDragListener(dragListener);

        button.setOnClickListener(listener);
        btnForum= (Button) v.findViewById(R.id.btnForum);


        btnForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this lesson's forum thread; the post id is passed as the string "4".
                Intent i = new Intent(getActivity(), ForumInnerActivity.class);
                i.putExtra("post_id", "4");
                i.putExtra("topic","Impossible things for you.");
                startActivity(i);
            }
        });

        return v;

    }

    /**
     * Sends one event. The category holds the lesson, activity and a second-resolution timestamp;
     * the action and label are fixed.
     */
    private void EventAnalytics(String Activity_cat, String Activity) {
        String date= new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("09 -Possible and Impossible - "+Activity_cat+"  "+Activity+"  "+date)
                .setAction("09 -Possible and Impossible -")
                .setLabel("09 -Possible and Impossible -")
                .build());
    }
}
