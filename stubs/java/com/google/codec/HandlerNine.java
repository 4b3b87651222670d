// Stand-in for a blanked codec table entry (HandlerNine); its string stays "".
package com.google.codec;

final class HandlerNine extends CachedBytes {
  HandlerNine(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
