// Stand-in for a blanked codec table entry (VariantA); its string stays "".
package com.google.codec;

final class VariantA extends CachedBytes {
  VariantA(byte[] latin1Bytes) {
    super(latin1Bytes);
  }

  @Override
  protected byte[] createBytes() {
    return CertHash.latin1Bytes("");
  }
}
