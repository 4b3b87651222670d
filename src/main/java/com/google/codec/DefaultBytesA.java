package com.google.codec;

final class DefaultBytesA extends CachedBytes {
  DefaultBytesA(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
