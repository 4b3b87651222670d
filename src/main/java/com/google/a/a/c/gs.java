/*
 * Subclass of fh used as the first element of gr's array.
 */
package com.google.a.a.c;

final class gs extends fh {
    gs(final byte[] bytes) { super(bytes); }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
