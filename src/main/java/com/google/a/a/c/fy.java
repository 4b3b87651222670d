/*
 * Subclass of fh that passes its bytes to fh and overrides b.
 */
package com.google.a.a.c;

final class fy extends fh {
    fy(final byte[] bytes) { super(bytes); }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
