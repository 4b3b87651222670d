// Stand-in for the analytics tracker (obfuscated name com.google.a.a.b.o): logs the hits and keeps them in memory, no network.
package com.google.a.a.b;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class o {
    private final String a;
    private String b;
    final List<Map<String, String>> c = new ArrayList<Map<String, String>>();

    public o(String trackingId) {
        this.a = trackingId;
    }

    /** Sets the screen name sent with later hits. */
    public void a(String screenName) {
        this.b = screenName;
    }

    /** Records one hit with the current screen name. */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        if (b != null) {
            sent.put("&cd", b);
        }
        synchronized (c) {
            c.add(sent);
        }
        Log.d("Analytics", a + " " + sent);
    }
}
