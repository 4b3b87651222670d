/*
 * Holds a static final two-element h array, one dc and one dd, built when the class initializes.
 */
package com.google.a.a.c;

final class db {
    static final h[] a = new h[]{new dc(h.a("")), new dd(h.a(""))};
}
