// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.hd); its string stays "".
package com.google.a.a.c;

final class hd extends fh {
    hd(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
