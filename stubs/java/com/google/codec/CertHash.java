// Stand-in for the codec tables' certificate-hash base (mirrors com.google.a.a.c.h).
package com.google.codec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

abstract class CertHash {
  private final int hash;

  protected CertHash(byte[] serialized) {
    if (serialized.length != 25) {
      throw new IllegalArgumentException("cert hash data has incorrect length");
    }
    hash = Arrays.hashCode(serialized);
  }

  static byte[] latin1Bytes(String text) {
    return text.getBytes(StandardCharsets.ISO_8859_1);
  }

  abstract byte[] getBytes();

  @Override
  public boolean equals(Object o) {
    return o instanceof CertHash && Arrays.equals(getBytes(), ((CertHash) o).getBytes());
  }

  @Override
  public int hashCode() {
    return hash;
  }
}
