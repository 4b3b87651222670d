/*
 * Subclass of fh that hands its byte array to fh and overrides b to return bytes from h.a.
 */
package com.google.a.a.c;

final class hv extends fh {
  hv(byte[] id) { super(id); }

  @Override protected byte[] b() {
    return h.a("");
  }
}
