/*
 * Holds a shared two-element h array, each element built from bytes h.a returns.
 */
package com.google.a.a.c;

final class ap {
    static final h[] a = {
        new aq(h.a("")),
        new ar(h.a(""))
    };
}
