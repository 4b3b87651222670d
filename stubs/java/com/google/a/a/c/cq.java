// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cq); its string stays "".
package com.google.a.a.c;

final class cq extends fh {
    cq(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
