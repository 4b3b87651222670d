// Stand-in for the Play-services availability check (obfuscated name com.google.a.a.c.d): services count as present.
package com.google.a.a.c;

import android.content.Context;

public final class d {
    /** The code a(Context) gives: 0, "available", unless a test sets another to play a device without services. */
    public static int result = 0;

    private d() {
    }

    /** Returns result; any value but 0 makes the caller store token "NA". */
    public static int a(Context context) {
        return result;
    }
}
