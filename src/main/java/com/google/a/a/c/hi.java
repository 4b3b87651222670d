/*
 * Holds one shared static array of two h entries, an hj and an hk, each built from an h.a result.
 */
package com.google.a.a.c;

final class hi {

    static final h[] a = {new hj(h.a("")),
            new hk(h.a(""))};
}
