/*
 * Supplies fh's lazily built bytes; fh calls b() again whenever its weakly held copy was
 * reclaimed.
 */
package com.google.a.a.c;

final class ez extends fh
{
  ez(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
