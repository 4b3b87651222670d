/*
 * Holds a shared two-element h array: an aw and an ax.
 */
package com.google.a.a.c;

final class av {
    static final h[] a = {
        new aw(h.a("")),
        new ax(h.a(""))
    };
}
