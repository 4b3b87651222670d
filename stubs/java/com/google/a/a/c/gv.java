// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gv); its string stays "".
package com.google.a.a.c;

final class gv extends fh {
    gv(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
