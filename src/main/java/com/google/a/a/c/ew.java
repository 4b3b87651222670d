/*
 * Exposes a one-element static array holding an ex, whose bytes fh builds lazily.
 */
package com.google.a.a.c;

final class ew
{
  static final h[] a = new h[] { new ex(h.a("")) };
}
