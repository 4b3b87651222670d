/*
 * Holds one shared static h array with a single gb element.
 */
package com.google.a.a.c;

final class ga {
    static final h[] a = {new gb(h.a(""))};
}
