/*
 * Holds a shared two-element h array; the final field fixes the reference, not its contents.
 */
package com.google.a.a.c;

final class bh {
    static final h[] a = {
        new bi(h.a("")),
        new bj(h.a(""))
    };
}
