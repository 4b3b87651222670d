/*
 * Holds a two-entry CertHash array of HandlerSeven and HandlerEight, built at class
 * initialization.
 */
package com.google.codec;

final class HandlerTableFour2
{
  static final CertHash[] handlers = {
    new HandlerSeven(CertHash.latin1Bytes("")),
    new HandlerEight(CertHash.latin1Bytes(""))
  };
}
