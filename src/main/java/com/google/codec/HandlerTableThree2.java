/*
 * Holds a two-entry CertHash array of HandlerFive and HandlerSix, built at class initialization.
 */
package com.google.codec;

final class HandlerTableThree2
{
  static final CertHash[] handlers = {
    new HandlerFive(CertHash.latin1Bytes("")),
    new HandlerSix(CertHash.latin1Bytes(""))
  };
}
