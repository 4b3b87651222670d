// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.j); its string stays "".
package com.google.a.a.c;

final class j extends fh {
    j(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
