package com.google.a.a.c;

import java.lang.ref.WeakReference;

abstract class fh extends h
{
  private static final WeakReference b = new WeakReference(null);
  private WeakReference a;

  fh(byte[] bytes)
  {
    super(bytes);
    this.a = b;
  }

  // Creates the bytes on demand and holds them only weakly, so they can be reclaimed and rebuilt later.
  @Override
  byte[] a()
  {
    synchronized (this) {
      byte[] bytes = (byte[])this.a.get();
      if (bytes == null) {
        bytes = b();
        this.a = new WeakReference(bytes);
      }
      return bytes;
    }
  }

  protected abstract byte[] b();
}
