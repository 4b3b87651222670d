/*
 * Exposes one shared static array pairing an ff and an fg instance.
 */
package com.google.a.a.c;

final class fe
{
  static final h[] a = new h[] { new ff(h.a("")), new fg(h.a("")) };
}
