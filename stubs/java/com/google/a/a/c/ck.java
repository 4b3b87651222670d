// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ck); its string stays "".
package com.google.a.a.c;

final class ck extends fh {
    ck(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
