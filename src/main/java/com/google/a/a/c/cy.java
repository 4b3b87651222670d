/*
 * Holds a static final two-element h array, one cz and one da, built when the class initializes.
 */
package com.google.a.a.c;

final class cy {
    static final h[] a = new h[]{new cz(h.a("")), new da(h.a(""))};
}
