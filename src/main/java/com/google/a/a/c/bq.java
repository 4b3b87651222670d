/*
 * Holds a static final two-element h array, one br and one bs, built when the class initializes.
 */
package com.google.a.a.c;

final class bq {
    static final h[] a = new h[]{new br(h.a("")), new bs(h.a(""))};
}
