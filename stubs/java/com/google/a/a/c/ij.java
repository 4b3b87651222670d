// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ij); its string stays "".
package com.google.a.a.c;

final class ij extends fh {
    ij(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
