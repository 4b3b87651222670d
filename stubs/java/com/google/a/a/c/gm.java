// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gm); its string stays "".
package com.google.a.a.c;

final class gm extends fh {
    gm(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
