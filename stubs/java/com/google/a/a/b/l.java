// Stand-in for the analytics event builder (obfuscated name com.google.a.a.b.l).
package com.google.a.a.b;

import java.util.HashMap;
import java.util.Map;

public class l {
    private final Map<String, String> a = new HashMap<String, String>();

    public l() {
        a.put("&t", "event");
    }

    public l a(String category) {
        a.put("&ec", category);
        return this;
    }

    public l b(String action) {
        a.put("&ea", action);
        return this;
    }

    public l c(String label) {
        a.put("&el", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(a);
    }
}
