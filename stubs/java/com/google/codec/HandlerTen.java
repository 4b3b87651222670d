// Stand-in for a blanked codec table entry (HandlerTen); its string stays "".
package com.google.codec;

final class HandlerTen extends CachedBytes {
  HandlerTen(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
