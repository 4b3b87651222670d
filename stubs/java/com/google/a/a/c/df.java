// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.df); its string stays "".
package com.google.a.a.c;

final class df extends fh {
    df(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
