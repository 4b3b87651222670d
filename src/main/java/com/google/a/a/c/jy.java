/*
 * Holds a static two-element h array: a jz and a ka, each built from h.a's result for a fixed
 * argument.
 */
package com.google.a.a.c;

final class jy {
  static final h[] a = {
      new jz(h.a("")),
      new ka(h.a(""))
  };
}
