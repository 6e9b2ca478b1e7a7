/*
 * Runs a drag-and-drop ordering activity for lesson 21. Rows in a scrambled order go to a
 * reorderable list, and each swap recolours the two rows involved by whether each now sits in its
 * right place. It then walks the whole order to store a completion mark in the local database. An
 * analytics event is sent on a full match. onCreateView sets up the tracker and database helper
 * before the swap listener can use them.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Lesson21B extends Fragment {

    /**
     * Starting scrambled order shown to the user; index 0 here is the correct fifth step.
     */
    private List<String> rowData = Arrays.asList("Include your email recipients.","Type and add a personal note to your card.Remember,it should be short.","Decide on your e-card to match the situation.Preview the cards and select the best.","Select the option and preview your entire e-card.'Edit' the card if you have any mistakes.","Send your e-card after sending up the date.","Choose an e-card company.There are many companies including 123 greetings,yahoo,hallmark etc.","Select the option to receive a notice when the recipients open the cards.");
    /**
     * Target order, compared index by index with the adapter's current items; it must hold the
     * same strings as rowData, and the same count, or no order can ever match.
     */
    private List<String> CorrectrowData = Arrays.asList("Choose an e-card company.There are many companies including 123 greetings,yahoo,hallmark etc.","Decide on your e-card to match the situation.Preview the cards and select the best.","Type and add a personal note to your card.Remember,it should be short.","Select the option and preview your entire e-card.'Edit' the card if you have any mistakes.","Include your email recipients.","Select the option to receive a notice when the recipients open the cards.","Send your e-card after sending up the date.");

    /**
     * Assigned in onCreateView and read inside the swap listener.
     */
    Tracker mTracker;
    MySQLiteHelper db;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fr_less_21_b, container, false);

        //Here we are accessing the tracker inorder to send a track
        final AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        // Requires the hosting application to be an AnalyticsApplication, or the cast throws
        // ClassCastException.
        mTracker = application.getDefaultTracker();

        // Helper that owns the stored marks; the listener writes record 48 through it.
        db = new MySQLiteHelper(v.getContext());

        final DynamicListView listView = (DynamicListView) v.findViewById(R.id.dynamic_list_view);

        // The adapter gets the application context, not the activity, along with the scrambled
        // rows.
        final Lesson15DListAdapter adapter =  new Lesson15DListAdapter(getActivity().getApplicationContext(), rowData);

        adapter.fillTranslarentMobileRowBackground(getResources().getColor(android.R.color.white));
        // Binding must happen before swaps, since the listener reaches the list through
        // adapter.listView.
        adapter.bindToListView(listView);

        // Fires after the user drags one row onto another, with the two positions that traded
        // places.
        adapter.setOnItemsSwappedListener(new DynamicArrayAdapter.ItemSwapListener() {

            @Override
            public void onItemsSwapped(int fromPosition, int toPosition) {

                // Only the two swapped rows are recoloured; other rows keep the colour from their
                // last swap.
                TextView text1fromPosition = (TextView)adapter.listView.getViewForPosition(fromPosition).findViewById(R.id.text1);
                TextView text1ToPosition = (TextView)adapter.listView.getViewForPosition(toPosition).findViewById(R.id.text1);

                // Example: if the row now at position 0 is the "Choose an e-card company" text, it
                // equals CorrectrowData.get(0) and gets the correct colour #8BC34A; any other text
                // gets #FF0000.
                if( (adapter.getItem(fromPosition)).equals(CorrectrowData.get(fromPosition)) ) {

                    text1fromPosition.setTextColor(Color.parseColor("#8BC34A"));
                }
                else{

                    text1fromPosition.setTextColor(Color.parseColor("#FF0000"));
                }

                // Same check for the destination row, so both ends of a swap show their current
                // state.
                if((adapter.getItem(toPosition)).equals(CorrectrowData.get(toPosition))) {

                    text1ToPosition.setTextColor(Color.parseColor("#8BC34A"));

                }
                else{

                    text1ToPosition.setTextColor(Color.parseColor("#FF0000"));
                }

                // Walks the rows from the top: the first misplaced row writes 0 and stops the walk,
                // so mark 48 is 1 and the completion event sent only when every row matches.
                for(int i =0; i< rowData.size(); i++)
                {
                    if((adapter.getItem(i)).equals(CorrectrowData.get(i)))
                    {
                        // Only the last index writes 1, and it is reached only when all earlier
                        // indices matched.
                        if(i == (rowData.size() - 1) )
                        {
                            // Overwrites record 48, so a later swap that breaks the order resets
                            // it to 0.
                            db.updateMark(48, 1);
                            // Timestamp is added to the event category, so each completion is
                            // logged with its local time.
                            String date1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                            //Here we are making a tracking with the app.
                            mTracker.send(new HitBuilders.EventBuilder().setCategory("21 - I was eagerly waiting - Activity 1  Drag and Drop  " + date1).setAction("21 - I was eagerly waiting - ").setLabel("21 - I was eagerly waiting -").build());
                        }
                        else{

                            // Intermediate matches write 0 as well, so the mark stays 0 until the
                            // final row is checked.
                            db.updateMark(48, 0);
                        }
                    }
                    else{
                        // A misplaced row means the activity is not complete
                        db.updateMark(48, 0);
                        break;
                    }
                }
            }
        });

        return v;
    }

}
