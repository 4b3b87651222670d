// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gq); its string stays "".
package com.google.a.a.c;

final class gq extends fh {
    gq(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
