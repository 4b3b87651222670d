// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cz); its string stays "".
package com.google.a.a.c;

final class cz extends fh {
    cz(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
