/*
 * Holds a static two-element h array, one fs and one ft, built once when the class is initialized.
 */
package com.google.a.a.c;

/* package */ final class fr {
    static final h[] a = new h[] {
        new fs(h.a("")),
        new ft(h.a(""))
    };
}
