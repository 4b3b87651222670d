// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.hs); its string stays "".
package com.google.a.a.c;

final class hs extends fh {
    hs(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
