// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.dj); its string stays "".
package com.google.a.a.c;

final class dj extends fh {
    dj(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
