/*
 * Holds a two-entry CertHash array of HandlerThree and HandlerFour, built at class initialization.
 */
package com.google.codec;

final class HandlerTableTwo2
{
  static final CertHash[] handlers = {
    new HandlerThree(CertHash.latin1Bytes("")),
    new HandlerFour(CertHash.latin1Bytes(""))
  };
}
