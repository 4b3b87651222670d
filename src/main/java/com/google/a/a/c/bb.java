/*
 * Holds a shared two-element h array: a bc and a bd.
 */
package com.google.a.a.c;

final class bb {
    static final h[] a = {
        new bc(h.a("")),
        new bd(h.a(""))
    };
}
