/*
 * Exposes one shared static array pairing an eo and an ep instance.
 */
package com.google.a.a.c;

final class en
{
  static final h[] a = new h[] { new eo(h.a("")), new ep(h.a("")) };
}
