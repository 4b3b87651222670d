/*
 * Static two-entry h array holding an il and an im, each built from h.a bytes.
 */
package com.google.a.a.c;

final class ik {
  static final h[] a = {
      new il(h.a("")),
      new im(h.a(""))
  };
}
