// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bv); its string stays "".
package com.google.a.a.c;

final class bv extends fh {
    bv(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
