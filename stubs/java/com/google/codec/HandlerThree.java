// Stand-in for a blanked codec table entry (HandlerThree); its string stays "".
package com.google.codec;

final class HandlerThree extends CachedBytes {
  HandlerThree(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
