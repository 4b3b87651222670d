/*
 * Static two-entry h array holding an ia and an ib, each built from h.a bytes.
 */
package com.google.a.a.c;

final class hz {
  static final h[] a = {
      new ia(h.a("")),
      new ib(h.a(""))
  };
}
