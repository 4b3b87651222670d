// Stand-in for a blanked codec table entry (HandlerSeven); its string stays "".
package com.google.codec;

final class HandlerSeven extends CachedBytes {
  HandlerSeven(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
