/*
 * Holds one shared static array of two h entries, an hd and an he, each built from an h.a result.
 */
package com.google.a.a.c;

final class hc {

    static final h[] a = {new hd(h.a("")),
            new he(h.a(""))};
}
