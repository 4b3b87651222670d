/*
 * Holds a static final two-element h array, one di and one dj, built when the class initializes.
 */
package com.google.a.a.c;

final class dh {
    static final h[] a = new h[]{new di(h.a("")), new dj(h.a(""))};
}
