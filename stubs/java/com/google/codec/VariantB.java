// Stand-in for a blanked codec table entry (VariantB); its string stays "".
package com.google.codec;

final class VariantB extends CachedBytes {
  VariantB(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
