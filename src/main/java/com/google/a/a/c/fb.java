/*
 * Exposes one shared static array pairing an fc and an fd instance.
 */
package com.google.a.a.c;

final class fb
{
  static final h[] a = new h[] { new fc(h.a("")), new fd(h.a("")) };
}
