/*
 * Holds one static table of three h entries, built by fo, fp and fq in that order.
 */
package com.google.a.a.c;

final class fn
{
    static final h[] a = new h[]
    {
        new fo(h.a("")),
        new fp(h.a("")),
        new fq(h.a(""))
    };
}
