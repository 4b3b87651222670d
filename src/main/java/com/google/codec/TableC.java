package com.google.codec;

final class TableC {
  static final CertHash[] entries = {
      new DefaultBytesC(CertHash.latin1Bytes("")),
      new VariantD(CertHash.latin1Bytes("")),
  };
}
