/*
 * Holds one shared static h array with gp then gq, built once at class load.
 */
package com.google.a.a.c;

final class go {
    static final h[] a = {new gp(h.a("")),
                                    new gq(h.a(""))};
}
