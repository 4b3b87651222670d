/*
 * Static two-entry h array of the id and ie subclasses, each built from h.a bytes.
 */
package com.google.a.a.c;

final class ic {
  static final h[] a = {
      new id(h.a("")),
      new ie(h.a(""))
  };
}
