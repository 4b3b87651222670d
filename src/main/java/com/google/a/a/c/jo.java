/*
 * Subclass of fh that passes its constructor bytes to fh and overrides b to return the result of
 * h.a.
 */
package com.google.a.a.c;

final class jo extends fh {
  jo(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
