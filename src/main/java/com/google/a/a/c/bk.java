/*
 * Holds a static final two-element h array, one bl and one bm, built when the class initializes.
 */
package com.google.a.a.c;

final class bk {
    static final h[] a = new h[]{new bl(h.a("")), new bm(h.a(""))};
}
