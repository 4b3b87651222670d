// Stand-in for Play services' recoverable exception (obfuscated name com.google.a.a.c.e): carries the recovery Intent.
package com.google.a.a.c;

import android.content.Intent;

public class e extends Exception {
    private final Intent a;

    public e(String message, Intent intent) {
        super(message);
        this.a = intent;
    }
}
