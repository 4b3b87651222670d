/*
 * Holds a static final two-element h array, one ck and one cl, built when the class initializes.
 */
package com.google.a.a.c;

final class cj {
    static final h[] a = new h[]{new ck(h.a("")), new cl(h.a(""))};
}
