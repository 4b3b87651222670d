// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gj); its string stays "".
package com.google.a.a.c;

final class gj extends fh {
    gj(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
