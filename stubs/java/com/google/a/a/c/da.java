// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.da); its string stays "".
package com.google.a.a.c;

final class da extends fh {
    da(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
