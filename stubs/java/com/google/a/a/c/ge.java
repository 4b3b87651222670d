// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ge); its string stays "".
package com.google.a.a.c;

final class ge extends fh {
    ge(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
