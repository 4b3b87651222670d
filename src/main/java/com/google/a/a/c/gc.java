/*
 * Holds one shared static h array with gd then ge, built once at class load.
 */
package com.google.a.a.c;

final class gc {
    static final h[] a = {new gd(h.a("")),
                                   new ge(h.a(""))};
}
