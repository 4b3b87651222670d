/*
 * Holds a static final two-element h array, one cg and one ch, built when the class initializes.
 */
package com.google.a.a.c;

final class cf {
    static final h[] a = new h[]{new cg(h.a("")), new ch(h.a(""))};
}
