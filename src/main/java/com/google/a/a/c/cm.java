/*
 * Holds a static final two-element h array, one cn and one co, built when the class initializes.
 */
package com.google.a.a.c;

final class cm {
    static final h[] a = new h[]{new cn(h.a("")), new co(h.a(""))};
}
