/*
 * Holds one shared static array with a single h entry, an hs built from h.a.
 */
package com.google.a.a.c;

final class hr {
  static final h[] a =
      new h[] {new hs(h.a(""))};
}
