/*
 * Holds one shared static array of two h entries, an hu followed by an hv, each built from h.a.
 */
package com.google.a.a.c;

final class ht {
  static final h[] a =
      new h[] {
        new hu(h.a("")),
        new hv(h.a(""))
      };
}
