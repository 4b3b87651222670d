// Stand-in for Play services' GoogleAnalytics (served only as an AAR): one per app, no network.
package com.google.android.gms.analytics;

import android.content.Context;

import com.google.a.a.b.o;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<String, o> trackers = new HashMap<String, o>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** One tracker per tracking id. */
    public synchronized o newTracker(String trackingId) {
        o tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new o(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
