/*
 * Holds a shared two-element h array: an at and an au.
 */
package com.google.a.a.c;

final class as {
    static final h[] a = {
        new at(h.a("")),
        new au(h.a(""))
    };
}
