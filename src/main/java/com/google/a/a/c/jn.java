/*
 * Exposes a static array pairing a jo and a jp, each built from the bytes h.a returns.
 */
package com.google.a.a.c;

final class jn {
  static final h[] a = new h[]{new jo(h.a("")), new jp(h.a(""))};
}
