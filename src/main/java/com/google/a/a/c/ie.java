/*
 * Subclass of fh that passes its byte array to fh and overrides b to return h.a bytes.
 */
package com.google.a.a.c;

final class ie extends fh {
  ie(byte[] id) { super(id); }

  @Override protected byte[] b() {
    return h.a("");
  }
}
