/*
 * A CachedBytes subclass whose createBytes returns the result of CertHash.latin1Bytes.
 */
package com.google.codec;

final class PayloadThree extends CachedBytes
{
  PayloadThree(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] createBytes()
  {
    return CertHash.latin1Bytes("");
  }
}
