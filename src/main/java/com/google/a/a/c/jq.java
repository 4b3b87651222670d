/*
 * Exposes a static one-element array holding a jr built from the bytes h.a returns.
 */
package com.google.a.a.c;

final class jq {
  static final h[] a = new h[]{new jr(h.a(""))};
}
