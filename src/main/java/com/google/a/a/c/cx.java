/*
 * Subclass of fh that passes its bytes straight to fh and overrides b with h.a on a literal,
 * evaluated anew on each call.
 */
package com.google.a.a.c;

final class cx extends fh {
    @Override
    protected byte[] b() {
        return h.a("");
    }

    cx(byte[] bytes) {
        super(bytes);
    }
}
