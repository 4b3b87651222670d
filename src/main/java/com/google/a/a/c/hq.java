/*
 * Passes its constructor bytes up to fh and overrides b to return the result of h.a.
 */
package com.google.a.a.c;

final class hq extends fh {
  hq(byte[] inputBytes) {
    super(inputBytes);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
