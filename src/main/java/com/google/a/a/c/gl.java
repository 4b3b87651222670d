/*
 * Holds one shared static h array with gm then gn, built once at class load.
 */
package com.google.a.a.c;

final class gl {
    static final h[] a = {new gm(h.a("")),
                                    new gn(h.a(""))};
}
