// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ft); its string stays "".
package com.google.a.a.c;

final class ft extends fh {
    ft(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
