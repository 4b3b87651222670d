package com.google.codec;

final class TableA {
  static final CertHash[] entries = {
      new DefaultBytesA(CertHash.latin1Bytes("")),
      new DefaultBytesB(CertHash.latin1Bytes("")),
  };
}
