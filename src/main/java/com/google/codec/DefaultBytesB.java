package com.google.codec;

final class DefaultBytesB extends CachedBytes {
  DefaultBytesB(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
