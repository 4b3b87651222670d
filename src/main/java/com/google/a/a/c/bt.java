/*
 * Holds a static final two-element h array, one bu and one bv, built when the class initializes.
 */
package com.google.a.a.c;

final class bt {
    static final h[] a = new h[]{new bu(h.a("")), new bv(h.a(""))};
}
