/*
 * Holds a static two-element h array, one fv and one fw, built once when the class is initialized.
 */
package com.google.a.a.c;

final class fu {
    static final h[] a = new h[] {
        new fv(h.a("")),
        new fw(h.a(""))
    };
}
