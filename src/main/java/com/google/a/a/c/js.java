/*
 * Exposes a static array pairing a jt and a ju, each built from the bytes h.a returns.
 */
package com.google.a.a.c;

final class js {
  static final h[] a = new h[]{new jt(h.a("")), new ju(h.a(""))};
}
