/*
 * Shows the given text as a long-duration toast in the given context, building a new Toast on each
 * call.
 */
package com.landevan.learner.elementry;

import android.content.Context;
import android.widget.Toast;

public class LearnerMessages {

    private static int DURATION = Toast.LENGTH_LONG;

    public static void message(Context context, String msg){
    	Toast toast = Toast.makeText(context, msg, DURATION);
        toast.show();
    }
    

}
