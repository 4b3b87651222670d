/*
 * Holds a static two-element h array, one fy and one fz, built once when the class is initialized.
 */
package com.google.a.a.c;

final class fx {
    static final h[] a = {
        new fy(h.a("")),
        new fz(h.a(""))
    };
}
