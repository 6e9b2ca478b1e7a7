/*
 * Creates one analytics Tracker on first request and hands back that same tracker afterwards;
 * screens reach it by casting getApplication() to this class.
 */
package com.landevan.learner.elementry;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: makes one analytics Tracker and hands it to every screen and page.
 */
public class AnalyticsApplication extends Application {

    private static final String TRACKING_ID = "elementary";

    private Tracker mTracker;

    /**
     * Synchronized so two threads asking at once cannot each build a tracker, because the null
     * check and the assignment both run under this object's lock.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
