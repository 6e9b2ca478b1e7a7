/*
 * Drop handling for word-matching exercises, called with the drop target, the drag action and the
 * dragged source view. The source is cleared only on a correct drop, so a wrong word stays
 * available to drag elsewhere.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Handles a drop on a target TextView: copies the dragged text into it and marks it
 * green when it matches the target's tag (the correct answer), red otherwise.
 * A target is only answered once; its tag is then set to "done".
 */

public class NewDrag {
    public void processDrag(View v, int e,TextView text) {
        if (e == DragEvent.ACTION_DROP) {
            TextView tv1 = (TextView)v;
            // The tag holds the expected text until the first drop, so it must be set before any
            // drop reaches here.
            if (!tv1.getTag().equals("done")) {
                tv1.setText(text.getText());
                if (tv1.getText().equals(tv1.getTag())) {
                    tv1.setBackgroundColor(Color.GREEN);
                    text.setText("");
                    text.setBackgroundColor(Color.TRANSPARENT);
                    tv1.setTag("done");
                }else{
                    tv1.setBackgroundColor(Color.RED);

                    tv1.setTag("done");
                }
            }
        }
    }


}
