// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.es); its string stays "".
package com.google.a.a.c;

final class es extends fh {
    es(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
