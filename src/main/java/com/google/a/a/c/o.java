/*
 * Holds a static two-element h array: a p and a q, each built from h.a's result for a fixed
 * argument.
 */
package com.google.a.a.c;

final class o {
  static final h[] a = {
      new p(h.a("")),
      new q(h.a(""))
  };
}
