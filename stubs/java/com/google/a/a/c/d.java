// Stand-in for the Play-services availability check (obfuscated name com.google.a.a.c.d): services count as present.
package com.google.a.a.c;

import android.content.Context;

public final class d {
    private d() {
    }

    /** Returns 0, the "available" code; any other value would make the caller store token "NA". */
    public static int a(Context context) {
        return 0;
    }
}
