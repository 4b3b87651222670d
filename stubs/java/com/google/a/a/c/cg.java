// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cg); its string stays "".
package com.google.a.a.c;

final class cg extends fh {
    cg(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
