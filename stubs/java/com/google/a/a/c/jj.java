// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.jj); its string stays "".
package com.google.a.a.c;

final class jj extends fh {
    jj(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
