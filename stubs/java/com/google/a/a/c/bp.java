// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bp); its string stays "".
package com.google.a.a.c;

final class bp extends fh {
    bp(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
