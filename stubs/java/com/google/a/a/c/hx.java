// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.hx); its string stays "".
package com.google.a.a.c;

final class hx extends fh {
    hx(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
