/*
 * Static two-entry h array, each entry built from bytes returned by h.a.
 */
package com.google.a.a.c;

final class hw {
  static final h[] a = {
      new hx(h.a("")),
      new hy(h.a(""))
  };
}
