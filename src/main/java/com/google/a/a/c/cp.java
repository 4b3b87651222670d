/*
 * Holds a static final two-element h array, one cq and one cr, built when the class initializes.
 */
package com.google.a.a.c;

final class cp {
    static final h[] a = new h[]{new cq(h.a("")), new cr(h.a(""))};
}
