// Stand-in for a blanked codec table entry (VariantD); its string stays "".
package com.google.codec;

final class VariantD extends CachedBytes {
  VariantD(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
