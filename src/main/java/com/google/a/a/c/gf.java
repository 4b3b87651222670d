/*
 * Holds one shared static h array with gg then gh, built once at class load.
 */
package com.google.a.a.c;

final class gf {
    static final h[] a = {new gg(h.a("")),
                                   new gh(h.a(""))};
}
