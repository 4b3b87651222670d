/*
 * Holds a static array a with two elements, one hp and one hq, each built from h.a output.
 */
package com.google.a.a.c;

final class ho {
  static final h[] a = {
      new hp(h.a("")),
      new hq(h.a(""))
  };
}
