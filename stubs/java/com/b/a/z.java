// Stand-in for the crash-reporting SDK's init (obfuscated name com.b.a.z): does nothing, no network.
package com.b.a;

import android.content.Context;

public final class z {
    private z() {
    }

    public static void a(Context context, String apiKey) {
    }
}
