// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ct); its string stays "".
package com.google.a.a.c;

final class ct extends fh {
    ct(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
