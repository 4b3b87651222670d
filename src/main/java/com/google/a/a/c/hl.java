/*
 * Holds a static array a with two elements, one hm and one hn, each built from h.a output.
 */
package com.google.a.a.c;

final class hl {
  static final h[] a = {
      new hm(h.a("")),
      new hn(h.a(""))
  };
}
