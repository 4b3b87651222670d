/*
 * Subclass of fh that passes its seed upward and overrides b() with h.a output.
 */
package com.google.a.a.c;

final class at extends fh {
    at(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
