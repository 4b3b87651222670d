/*
 * Subclass of fh; b() calls h.a anew on every invocation, without caching.
 */
package com.google.a.a.c;

final class aw extends fh {
    aw(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
