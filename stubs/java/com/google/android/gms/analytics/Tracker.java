// Stand-in for Play services' analytics Tracker (served only as an AAR): logs the hits and keeps them in memory, no network.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;
    final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name sent with later hits. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Records one hit with the current screen name. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        if (screenName != null) {
            sent.put("&cd", screenName);
        }
        synchronized (hits) {
            hits.add(sent);
        }
        // The hit stays only in memory and the log. The Play services Tracker would queue it for
        // dispatch to Google Analytics.
        Log.d("Analytics", trackingId + " " + sent);
    }
}
