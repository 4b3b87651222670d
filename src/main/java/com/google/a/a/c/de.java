/*
 * Holds a static final two-element h array, one df and one dg, built when the class initializes.
 */
package com.google.a.a.c;

final class de {
    static final h[] a = new h[]{new df(h.a("")), new dg(h.a(""))};
}
