// Stand-in for a blanked codec table entry (HandlerFive); its string stays "".
package com.google.codec;

final class HandlerFive extends CachedBytes {
  HandlerFive(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
