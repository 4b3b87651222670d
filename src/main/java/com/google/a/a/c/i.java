/*
 * Static two-entry h array holding a j and a k, each built from h.a bytes.
 */
package com.google.a.a.c;

final class i {
  static final h[] a = {
      new j(h.a("")),
      new k(h.a(""))
  };
}
