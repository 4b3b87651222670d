// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ib); its string stays "".
package com.google.a.a.c;

final class ib extends fh {
    ib(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
