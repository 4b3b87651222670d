// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.hh); its string stays "".
package com.google.a.a.c;

final class hh extends fh {
    hh(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
