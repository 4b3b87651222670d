// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.fq); its string stays "".
package com.google.a.a.c;

final class fq extends fh {
    fq(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
