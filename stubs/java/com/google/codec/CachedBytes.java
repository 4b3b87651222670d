// Stand-in for the codec tables' lazily built entry base (mirrors com.google.a.a.c.fh).
package com.google.codec;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends CertHash {
  private WeakReference<byte[]> cache = new WeakReference<>(null);

  CachedBytes(byte[] bytes) {
    super(bytes);
  }

  // Builds the bytes on demand and holds them only weakly.
  @Override
  synchronized byte[] getBytes() {
    byte[] bytes = cache.get();
    if (bytes == null) {
      bytes = createBytes();
      cache = new WeakReference<>(bytes);
    }
    return bytes;
  }

  protected abstract byte[] createBytes();
}
