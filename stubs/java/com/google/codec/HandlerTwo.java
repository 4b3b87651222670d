// Stand-in for a blanked codec table entry (HandlerTwo); its string stays "".
package com.google.codec;

final class HandlerTwo extends CachedBytes {
  HandlerTwo(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
