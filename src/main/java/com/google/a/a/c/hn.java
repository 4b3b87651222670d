/*
 * Subclass of fh, listed second in hl.a, that passes its bytes to the superclass and overrides b.
 */
package com.google.a.a.c;

final class hn extends fh {
  hn(byte[] blob) {
    super(blob);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
