/*
 * Exposes a static array of ez and fa, both fh subclasses with lazily built bytes.
 */
package com.google.a.a.c;

final class ey
{
  static final h[] a = { new ez(h.a("")), new fa(h.a("")) };
}
