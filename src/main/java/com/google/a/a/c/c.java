/*
 * Holds a static final two-element h array, one bl and one bm, built when the class initializes.
 */
package com.google.a.a.c;

import android.content.Intent;

public class c extends e {
    private final int a;

    c(int code, String message, Intent intent) {
        super(message, intent);
        this.a = code;
    }
}
