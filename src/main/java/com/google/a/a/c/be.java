/*
 * Holds a shared two-element h array: a bf and a bg.
 */
package com.google.a.a.c;

final class be {
    static final h[] a = {
        new bf(h.a("")),
        new bg(h.a(""))
    };
}
