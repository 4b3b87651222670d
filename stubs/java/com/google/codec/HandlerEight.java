// Stand-in for a blanked codec table entry (HandlerEight); its string stays "".
package com.google.codec;

final class HandlerEight extends CachedBytes {
  HandlerEight(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
