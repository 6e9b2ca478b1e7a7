/*
 * Feeds a DynamicListView and draws the row being dragged as half-transparent over a chosen
 * colour. A long press on a row asks the list to pick it up. As the finger crosses rows the list
 * calls swap, which exchanges the two items in the backing list, redraws both visible rows in
 * place and tells the swap listener. bindToListView must run before any row is long-pressed,
 * because the long-press handler and refreshRow both use the bound list.
 */
package com.landevan.learner.elementry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Adapter of a DynamicListView over a fixed-size list: a swap sets the two items, redraws their
 * rows and tells the ItemSwapListener.
 */
public class DynamicArrayAdapter<T> extends ArrayAdapter<T> {

    public interface ItemSwapListener {
        void onItemsSwapped(int position1, int position2);
    }

    public DynamicListView listView;

    private final List<T> items;
    private ItemSwapListener swapListener;
    private int mobileRowColour = Color.TRANSPARENT;
    /**
     * Records each row view's own background the first time getView sees that view, so it can be
     * restored once the view stops being the mobile row. Weak keys let discarded row views be
     * collected.
     */
    private final Map<View, Drawable> restingBackgrounds = new WeakHashMap<View, Drawable>();

    private final View.OnLongClickListener rowLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View row) {
            int position = listView.getPositionForView(row);
            listView.pickUpRow(position);
            return true;
        }
    };

    public DynamicArrayAdapter(Context context, List<T> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        // Keeps a reference to the list given to the superclass, so the changes swap makes are the
        // data the ArrayAdapter reads.
        this.items = items;
    }

    /**
     * Setting the adapter on the list also makes the list keep this adapter for its refreshRow
     * calls.
     */
    public void bindToListView(DynamicListView listView) {
        this.listView = listView;
        listView.setAdapter(this);
    }

    public void setOnItemsSwappedListener(ItemSwapListener listener) {
        swapListener = listener;
    }

    /**
     * The default is transparent, so until a colour is set the mobile row differs only by its
     * reduced alpha.
     */
    public void fillTranslarentMobileRowBackground(int colour) {
        mobileRowColour = colour;
    }

    /**
     * Example: items [A, B, C] and swap(0, 2) give [C, B, A]; rows 0 and 2 are redrawn at once and
     * the listener hears (0, 2) last.
     */
    public void swap(int position1, int position2) {
        T item = items.get(position1);
        items.set(position1, items.get(position2));
        items.set(position2, item);
        refreshRow(position1);
        refreshRow(position2);
        notifyDataSetChanged();
        if (swapListener != null) {
            swapListener.onItemsSwapped(position1, position2);
        }
    }

    void refreshRow(int position) {
        // A row scrolled off screen gives null and is skipped. A visible row view is passed back
        // as convertView, so it is rebound in place.
        View row = listView.getViewForPosition(position);
        if (row != null) {
            getView(position, row, listView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = getRowView(position, convertView, parent);
        if (!restingBackgrounds.containsKey(row)) {
            restingBackgrounds.put(row, row.getBackground());
        }
        // The look follows the list's mobile position. Once the list changes that position,
        // redrawing both rows moves the translucent look to the new row.
        if (listView != null && position == listView.getMobilePosition()) {
            row.setBackground(new ColorDrawable(mobileRowColour));
            row.setAlpha(0.5f);
        } else {
            row.setBackground(restingBackgrounds.get(row));
            row.setAlpha(1f);
        }
        // Set on every bind because recycled views come through here for any position; the handler
        // looks the position up from the view at press time.
        row.setOnLongClickListener(rowLongClickListener);
        return row;
    }

    /**
     * Subclasses override this to build a custom row; getView still applies the background and
     * alpha handling on top.
     */
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
