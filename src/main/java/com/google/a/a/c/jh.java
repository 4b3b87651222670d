/*
 * Exposes a static array pairing a ji and a jj, each built from the bytes h.a returns.
 */
package com.google.a.a.c;

final class jh {
  static final h[] a = new h[]{new ji(h.a("")), new jj(h.a(""))};
}
