/*
 * Holds a shared two-element h array, created once at class initialization.
 */
package com.google.a.a.c;

final class ay {
    static final h[] a = {
        new az(h.a("")),
        new ba(h.a(""))
    };
}
