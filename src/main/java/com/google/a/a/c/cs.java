/*
 * Holds a static final two-element h array, one ct and one cu, built when the class initializes.
 */
package com.google.a.a.c;

final class cs {
    static final h[] a = new h[]{new ct(h.a("")), new cu(h.a(""))};
}
