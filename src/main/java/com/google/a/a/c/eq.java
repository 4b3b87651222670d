/*
 * Exposes one shared static array pairing an er and an es instance.
 */
package com.google.a.a.c;

final class eq
{
  static final h[] a = new h[] { new er(h.a("")), new es(h.a("")) };
}
