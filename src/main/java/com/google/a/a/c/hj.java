/*
 * Final subclass of fh that forwards its key bytes unchanged to the fh constructor and overrides b
 * to return an h.a result.
 */
package com.google.a.a.c;

final class hj extends fh {

    hj(byte[] key) {
        super(key);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
