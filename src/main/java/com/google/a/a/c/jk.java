/*
 * Exposes a static array pairing a jl and a jm, each built from the bytes h.a returns.
 */
package com.google.a.a.c;

final class jk {
  static final h[] a = new h[]{new jl(h.a("")), new jm(h.a(""))};
}
