/*
 * Holds a static two-element h array: an m and an n, each built from h.a's result for a fixed
 * argument.
 */
package com.google.a.a.c;

final class l {
  static final h[] a = {
      new m(h.a("")),
      new n(h.a(""))
  };
}
