// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gp); its string stays "".
package com.google.a.a.c;

final class gp extends fh {
    gp(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
