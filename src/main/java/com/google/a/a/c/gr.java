/*
 * Holds one shared static h array with gs then gt, built once at class load.
 */
package com.google.a.a.c;

final class gr {
    static final h[] a = {new gs(h.a("")),
                                    new gt(h.a(""))};
}
