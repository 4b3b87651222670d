// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.q); its string stays "".
package com.google.a.a.c;

final class q extends fh {
    q(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
