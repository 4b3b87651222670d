/*
 * Holds one shared static array of two h entries, an hg and an hh, each built from an h.a result.
 */
package com.google.a.a.c;

final class hf {

    static final h[] a = {new hg(h.a("")),
            new hh(h.a(""))};
}
