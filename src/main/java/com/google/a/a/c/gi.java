/*
 * Holds one shared static h array with gj then gk, built once at class load.
 */
package com.google.a.a.c;

final class gi {
    static final h[] a = {new gj(h.a("")),
                                   new gk(h.a(""))};
}
