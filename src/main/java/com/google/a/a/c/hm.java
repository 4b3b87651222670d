/*
 * Subclass of fh, listed first in hl.a, that passes its bytes to the superclass and overrides b.
 */
package com.google.a.a.c;

final class hm extends fh {
  hm(byte[] blob) {
    super(blob);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
