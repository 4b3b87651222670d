// Stand-in for a blanked codec table entry (HandlerOne); its string stays "".
package com.google.codec;

final class HandlerOne extends CachedBytes {
  HandlerOne(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
