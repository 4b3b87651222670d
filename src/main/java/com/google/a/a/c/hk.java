/*
 * Subclass of fh that hands its byte array to the superclass constructor and overrides b to return
 * h.a output.
 */
package com.google.a.a.c;

final class hk extends fh {
  hk(byte[] blob) {
    super(blob);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
