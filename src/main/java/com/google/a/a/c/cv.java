/*
 * Holds a static final two-element h array, one cw and one cx, built when the class initializes.
 */
package com.google.a.a.c;

final class cv {
    static final h[] a = new h[]{new cw(h.a("")), new cx(h.a(""))};
}
