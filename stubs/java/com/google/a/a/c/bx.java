// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bx); its string stays "".
package com.google.a.a.c;

final class bx extends fh {
    bx(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
