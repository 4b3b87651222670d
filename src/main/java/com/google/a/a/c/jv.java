/*
 * Exposes a static array pairing a jw and a jx, each built from the bytes h.a returns.
 */
package com.google.a.a.c;

final class jv {
  static final h[] a = new h[]{new jw(h.a("")), new jx(h.a(""))};
}
