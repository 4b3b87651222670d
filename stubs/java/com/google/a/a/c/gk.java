// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gk); its string stays "".
package com.google.a.a.c;

final class gk extends fh {
    gk(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
