/*
 * Holds one static table of two h entries: an fl, then an fm.
 */
package com.google.a.a.c;

final class fk
{
    static final h[] a = new h[]
    {
        new fl(h.a("")),
        new fm(h.a(""))
    };
}
