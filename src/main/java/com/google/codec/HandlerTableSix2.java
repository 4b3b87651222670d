/*
 * Holds a two-entry CertHash array of PayloadTwo and PayloadThree, built at class initialization.
 */
package com.google.codec;

final class HandlerTableSix2
{
  static final CertHash[] handlers = {
    new PayloadTwo(CertHash.latin1Bytes("")),
    new PayloadThree(CertHash.latin1Bytes(""))
  };
}
