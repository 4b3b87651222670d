// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.m); its string stays "".
package com.google.a.a.c;

final class m extends fh {
    m(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
