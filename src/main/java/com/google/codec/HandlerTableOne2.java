/*
 * Holds a two-entry CertHash array of HandlerOne and HandlerTwo, built at class initialization.
 */
package com.google.codec;

final class HandlerTableOne2
{
  static final CertHash[] handlers = {
    new HandlerOne(CertHash.latin1Bytes("")),
    new HandlerTwo(CertHash.latin1Bytes(""))
  };
}
