// Stand-in for a blanked codec table entry (HandlerFour); its string stays "".
package com.google.codec;

final class HandlerFour extends CachedBytes {
  HandlerFour(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
