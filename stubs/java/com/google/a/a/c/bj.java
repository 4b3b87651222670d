// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bj); its string stays "".
package com.google.a.a.c;

final class bj extends fh {
    bj(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
