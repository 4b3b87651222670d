// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.n); its string stays "".
package com.google.a.a.c;

final class n extends fh {
    n(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
