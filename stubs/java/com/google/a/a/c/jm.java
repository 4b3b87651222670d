// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.jm); its string stays "".
package com.google.a.a.c;

final class jm extends fh {
    jm(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
