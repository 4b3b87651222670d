// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.jt); its string stays "".
package com.google.a.a.c;

final class jt extends fh {
    jt(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
