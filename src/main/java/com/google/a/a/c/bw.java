/*
 * Holds a static final two-element h array, one bx and one by, built when the class initializes.
 */
package com.google.a.a.c;

final class bw {
    static final h[] a = new h[]{new bx(h.a("")), new by(h.a(""))};
}
