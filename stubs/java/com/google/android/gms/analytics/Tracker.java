// Stand-in for Google Analytics' Tracker: each hit is completed with the current screen name and
// written to the log under the tag "Analytics" instead of being sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("tid", trackingId);
        if (screenName != null) {
            sent.put("cd", screenName);
        }
        Log.i("Analytics", sent.toString());
    }
}
