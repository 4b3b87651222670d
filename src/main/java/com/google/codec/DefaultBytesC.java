package com.google.codec;

final class DefaultBytesC extends CachedBytes {
  DefaultBytesC(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
