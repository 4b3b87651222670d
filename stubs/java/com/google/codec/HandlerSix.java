// Stand-in for a blanked codec table entry (HandlerSix); its string stays "".
package com.google.codec;

final class HandlerSix extends CachedBytes {
  HandlerSix(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
