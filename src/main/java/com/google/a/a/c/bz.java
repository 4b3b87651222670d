/*
 * Holds a static final two-element h array, one ca and one cb, built when the class initializes.
 */
package com.google.a.a.c;

final class bz {
    static final h[] a = new h[]{new ca(h.a("")), new cb(h.a(""))};
}
