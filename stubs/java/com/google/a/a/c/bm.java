// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bm); its string stays "".
package com.google.a.a.c;

final class bm extends fh {
    bm(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
