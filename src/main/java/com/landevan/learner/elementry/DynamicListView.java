/*
 * Lets the learner drag a row to a new place. The adapter's long-press handler calls pickUpRow,
 * which records the mobile position. While a position is set, both touch handlers send every event
 * to moveMobileRow, which swaps the held item with the row under the finger and drops it on
 * release or cancel. Every change of the mobile position is followed by a refreshRow, so the
 * adapter redraws the rows affected.
 */
package com.landevan.learner.elementry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows the learner reorders: a long press picks a row up (the mobile row), dragging
 * it over another row swaps the two, and releasing drops it.
 */
public class DynamicListView extends ListView {

    /**
     * INVALID_POSITION means no row is held.
     */
    private int mobilePosition = INVALID_POSITION;
    private DynamicArrayAdapter<?> dynamicAdapter;

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type leaves this null, which turns off swaps and row redraws.
        dynamicAdapter = adapter instanceof DynamicArrayAdapter ? (DynamicArrayAdapter<?>) adapter : null;
    }

    public View getViewForPosition(int position) {
        // Turns an adapter position into a child index: when position 5 is first on screen,
        // position 7 is child 2 and position 3 gives null.
        int index = position - getFirstVisiblePosition();
        if (index < 0 || index >= getChildCount()) {
            return null;
        }
        return getChildAt(index);
    }

    public int getMobilePosition() {
        return mobilePosition;
    }

    public void pickUpRow(int position) {
        // Clears any row already held, so that row returns to its resting look before the new one
        // is marked.
        dropRow();
        mobilePosition = position;
        if (dynamicAdapter != null) {
            dynamicAdapter.refreshRow(position);
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops enclosing scroll containers from taking over the gesture while the row is
            // dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void dropRow() {
        int position = mobilePosition;
        mobilePosition = INVALID_POSITION;
        if (position != INVALID_POSITION && dynamicAdapter != null) {
            dynamicAdapter.refreshRow(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the gesture from the child rows, and ListView's own scrolling never
        // sees these events.
        if (mobilePosition != INVALID_POSITION) {
            moveMobileRow(event);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mobilePosition != INVALID_POSITION) {
            moveMobileRow(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveMobileRow(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                // A swap happens only when the finger is over a different, real row and the held
                // row is still on screen.
                if (position != INVALID_POSITION && position != mobilePosition && dynamicAdapter != null
                        && getViewForPosition(mobilePosition) != null) {
                    int from = mobilePosition;
                    // The new position is stored before swap, so the redraws swap makes mark the
                    // target row as mobile. Example: held at 2, finger over 4, so mobilePosition
                    // becomes 4, items 2 and 4 trade places and row 4 turns translucent; the rows
                    // between are not shifted.
                    mobilePosition = position;
                    dynamicAdapter.swap(from, position);
                }
                break;
            // Release and cancel both end the drag; other actions, such as ACTION_DOWN, change
            // nothing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dropRow();
                break;
        }
    }
}
