/*
 * Answer checking shared by exercise screens. Each method takes the view the user acted on,
 * compares its text or selection with the expected answer stored in a view's tag, and colours the
 * view green or red. Drag methods act only on ACTION_DROP, and several replace the tag with "done"
 * so later events skip the view or stop matching it. Nothing is kept between calls; all state
 * lives in the views.
 */
package com.landevan.learner.elementry;

import android.graphics.Color;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class Processor3 {
    /**
     * There is no "done" check, so after a wrong drop the target takes further drops. The dragged
     * text stays in the source on failure and is cleared only on a match.
     */
    public void processDrag(View v, int e, TextView text) {
        if (e == DragEvent.ACTION_DROP) {
            TextView tv1 = (TextView) v;
            String answer = tv1.getText().toString();
            Log.v("target",answer);
            tv1.setText(text.getText());
            if (tv1.getText().equals(tv1.getTag())) {
                tv1.setBackgroundColor(Color.GREEN);
                text.setText("");
                tv1.setEnabled(false);
                tv1.setTag("done");
                tv1.setTextColor(Color.BLACK);
                text.setBackgroundColor(Color.TRANSPARENT);
            } else {
                tv1.setBackgroundColor(Color.RED);
                tv1.setTextColor(Color.RED);
                text.setText(text.getText().toString());
            }
        }
    }
    /* a drop box takes the dragged word; the right word (the box's tag) closes it as "done" */
    public void nnsDragOrder(View v, int e, Button word) {
        if (e == DragEvent.ACTION_DROP) {
            Button box = (Button) v;
            if (!box.getTag().toString().equals("done")) {
                box.setText(word.getText());
                // Once the right word lands, the tag becomes "done" and the check above ignores
                // further drops. A wrong word leaves the tag as it was, so another try is allowed.
                if (box.getText().toString().equals(box.getTag().toString())) {
                    box.setBackgroundColor(Color.GREEN);
                    box.setTag("done");
                } else {
                    box.setBackgroundColor(Color.RED);
                }
            }
        }
    }

    public void processDrag2(View v, int e, TextView text) {
        if (e == DragEvent.ACTION_DROP) {
            TextView tv1 = (TextView)v;
    // Any drop, right or wrong, closes the target, so each target scores only its first drop.
    if(!tv1.getTag().equals("done")) {
        tv1.setText(text.getText());
        if (tv1.getText().equals(tv1.getTag())) {
            tv1.setTextColor(Color.parseColor("#8BC34A"));
            tv1.setTag("done");

        } else {
            tv1.setTextColor(Color.RED);

            tv1.setTag("done");
        }
    }
        }
    }

    public void processDragOrder(View v, int e,TextView text) {
        if (e == DragEvent.ACTION_DROP) {
            TextView tv1 = (TextView)v;
            // The target's old text is kept so the two views swap. Dropping "b" from a source onto
            // a target reading "a" leaves the target showing "b" and the source showing "a".
            String answer = tv1.getText().toString();
            Log.v("target",answer);
            tv1.setText(text.getText());
            if (tv1.getText().equals(tv1.getTag())) {
                tv1.setTextColor(Color.GREEN);
                text.setText(answer);
                // The source turns green only when the swap also puts its own expected text into
                // it.
                if(text.getText().equals(text.getTag())){
                    text.setTextColor(Color.GREEN);
                }
            }else {
                tv1.setTextColor(Color.RED);
                text.setText(answer);
            }
        }
    }

    public void processClick(View v,EditText editText)
    {
        if(editText.getText().toString().equals(editText.getTag().toString()))
        {
            editText.setTextColor(Color.GREEN);
        }
        else{
            editText.setTextColor(Color.RED);
        }
    }

    /* handle button clicks */
    public void processButtons(View v){
        Button b = (Button) v;
        // The tag must be the string "1" to count as correct. A correct button becomes "done", so
        // later clicks skip both branches and it stays green.
        if("1".equals(v.getTag())){
            b.setBackgroundColor(Color.GREEN);
            b.setTextColor(Color.WHITE);
            b.setTag("done");
        }else if(!"done".equals(v.getTag())){
            b.setBackgroundColor(Color.RED);
            b.setTextColor(Color.WHITE);
        }
    }
    /*handle checkbox and check the validity */
    public void processCheckBox(View v){
        CheckBox cb = (CheckBox) v;
        // The colour depends only on the tag, not on whether the box is now checked or unchecked.
        if("1".equals(v.getTag())){
            cb.setTextColor(Color.GREEN);

        }else{
            cb.setTextColor(Color.RED);

        }

    }
    public void processRadioButton(View v){
        RadioButton rb = (RadioButton) v;
        if("yes".equals(v.getTag())){
            rb.setTextColor(Color.parseColor("#04B431"));
        }else{
            rb.setTextColor(Color.RED);
        }

    }
    public  void processOnFocusEvent(View v){

        EditText editText =(EditText)v;
        // Same comparison as processClick, used when the field's focus changes.
        if(editText.getText().toString().equals(editText.getTag().toString()))
        {
            editText.setTextColor(Color.GREEN);

        }
        else{
            editText.setTextColor(Color.RED);

        }

    }


    public void processSpinner(AdapterView<?> parent,int position,View view){
        String selected = parent.getItemAtPosition(position).toString();


        // Position 0 is ignored, so the first entry never scores. After a correct pick the tag is
        // "done", so later picks are compared with "done".
        if (position != 0) {

            // An item other than the first was selected; compare it with the correct answer in the tag
            if (selected.equals(parent.getTag().toString())) {

                parent.setBackgroundColor(Color.GREEN);
                parent.setTag("done");

            } else {
                parent.setBackgroundColor(Color.RED);
            }

        }
    }
}
