/*
 * Holds a static final two-element h array, one bo and one bp, built when the class initializes.
 */
package com.google.a.a.c;

final class bn {
    static final h[] a = new h[]{new bo(h.a("")), new bp(h.a(""))};
}
