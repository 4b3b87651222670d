/*
 * Subclass of fh that hands its seed to fh and overrides b().
 */
package com.google.a.a.c;

final class ax extends fh {
    ax(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
