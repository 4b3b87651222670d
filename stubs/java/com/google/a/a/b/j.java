// Stand-in for the analytics instance (obfuscated name com.google.a.a.b.j): one per app, no network.
package com.google.a.a.b;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class j {
    private static j a;
    private final Map<String, o> b = new HashMap<String, o>();

    private j() {
    }

    public static synchronized j a(Context context) {
        if (a == null) {
            a = new j();
        }
        return a;
    }

    /** One tracker per tracking id. */
    public synchronized o a(String trackingId) {
        o tracker = b.get(trackingId);
        if (tracker == null) {
            tracker = new o(trackingId);
            b.put(trackingId, tracker);
        }
        return tracker;
    }
}
