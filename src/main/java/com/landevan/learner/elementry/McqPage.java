package com.landevan.learner.elementry;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An "Activities" page of multiple-choice questions (Lesson10B, 18C, 22B): each question's right
 * option is tagged "yes"; a choice colours it and writes the question's mark.
 */
public abstract class McqPage extends Fragment {
    Tracker mTracker;
    MySQLiteHelper db;
    private final String lesson;

    McqPage(String lesson) {
        this.lesson = lesson;
    }

    // One question: its three options share this handler, which writes the question's mark.
    View.OnClickListener choice(final int markId, final RadioButton a, final RadioButton b, final RadioButton c) {
        final Processor3 proc = new Processor3();
        return new View.OnClickListener() {
            public void onClick(View view) {
                a.setTextColor(Color.BLACK);
                b.setTextColor(Color.BLACK);
                c.setTextColor(Color.BLACK);

                proc.processRadioButton(view);

                if (view.getTag() == "yes") {
                    db.updateMark(markId, 1);
                    EventAnalytics("Activity 1", "MCQ");
                } else {
                    db.updateMark(markId, 0);
                }
            }
        };
    }

    private void EventAnalytics(String Activity_cat, String Activity) {
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(lesson + " - " + Activity_cat + "  " + Activity + "  " + date)
                .setAction(lesson + " -")
                .setLabel(lesson + " -")
                .build());
    }
}
