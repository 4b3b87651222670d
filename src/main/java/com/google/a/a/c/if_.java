/*
 * Static four-entry h array, each entry built from bytes returned by h.a.
 */
package com.google.a.a.c;

final class if_ {
  static final h[] a = {
      new ig(h.a("")),
      new ih(h.a("")),
      new ii(h.a("")),
      new ij(h.a(""))
  };
}
