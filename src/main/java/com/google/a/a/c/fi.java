/*
 * Exposes a one-element shared static array holding a single fj instance.
 */
package com.google.a.a.c;

final class fi
{
  static final h[] a = new h[] { new fj(h.a("")) };
}
