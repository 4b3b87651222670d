// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ka); its string stays "".
package com.google.a.a.c;

final class ka extends fh {
    ka(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
