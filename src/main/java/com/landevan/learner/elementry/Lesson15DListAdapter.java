/*
 * Draws reorderable rows and keeps text colours by position. swap lets the DynamicArrayAdapter
 * base move two items, then stores the colour shown by the row view that listView returns for each
 * of the two positions. getRowView reapplies a stored colour, or the layout's own colours,
 * whenever a row is drawn.
 */
package com.landevan.learner.elementry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the ordering exercises (lessons 15, 19 and 21): one line each in text1. The text colour
 * the swap listener gives a position stays with that position when rows are redrawn.
 */
public class Lesson15DListAdapter extends DynamicArrayAdapter<String> {

    /**
     * Keyed by position, not by item, so a colour stays in its slot while the text moves; entries
     * are added or overwritten, never removed.
     */
    private final Map<Integer, Integer> textColours = new HashMap<Integer, Integer>();
    private ColorStateList restingTextColours;

    public Lesson15DListAdapter(Context context, List<String> rows) {
        super(context, rows);
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_list_row, parent, false);
        }
        TextView text = (TextView) row.findViewById(R.id.text1);
        // Taken on the first call to getRowView, before this adapter has set any colour. Positions
        // with no stored colour then return to the layout's colours, even on recycled rows.
        if (restingTextColours == null) {
            restingTextColours = text.getTextColors();
        }
        text.setText(getItem(position));
        Integer colour = textColours.get(position);
        if (colour != null) {
            text.setTextColor(colour);
        } else {
            text.setTextColor(restingTextColours);
        }
        return row;
    }

    @Override
    public void swap(int position1, int position2) {
        super.swap(position1, position2);
        keepTextColour(position1);
        keepTextColour(position2);
    }

    private void keepTextColour(int position) {
        // Stores nothing if listView is unset or returns no row view for that position.
        View row = listView == null ? null : listView.getViewForPosition(position);
        if (row != null) {
            TextView text = (TextView) row.findViewById(R.id.text1);
            textColours.put(position, text.getCurrentTextColor());
        }
    }
}
