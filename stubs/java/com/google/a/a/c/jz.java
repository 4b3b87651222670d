// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.jz); its string stays "".
package com.google.a.a.c;

final class jz extends fh {
    jz(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
