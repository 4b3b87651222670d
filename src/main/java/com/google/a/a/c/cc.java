/*
 * Extends e, storing an int code alongside the message and Intent it hands to e's constructor.
 */
package com.google.a.a.c;

final class cc {
    static final h[] a = new h[]{new cd(h.a("")), new ce(h.a(""))};
}
