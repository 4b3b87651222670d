/*
 * Subclass of fh that passes its byte array to the superclass constructor and overrides b to
 * return whatever h.a produces for a fixed argument.
 */
package com.google.a.a.c;

final class jx extends fh {
  jx(byte[] value) {
    super(value);
  }

  @Override protected byte[] b() {
    return h.a("");
  }
}
