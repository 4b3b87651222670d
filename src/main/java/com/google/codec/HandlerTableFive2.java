/*
 * Holds a two-entry CertHash array of HandlerNine and HandlerTen, built at class initialization.
 */
package com.google.codec;

final class HandlerTableFive2
{
  static final CertHash[] handlers = {
    new HandlerNine(CertHash.latin1Bytes("")),
    new HandlerTen(CertHash.latin1Bytes(""))
  };
}
