// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gn); its string stays "".
package com.google.a.a.c;

final class gn extends fh {
    gn(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
