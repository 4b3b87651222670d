package com.google.codec;

final class TableB {
  static final CertHash[] entries = {
      new VariantA(CertHash.latin1Bytes("")),
      new VariantB(CertHash.latin1Bytes("")),
  };
}
