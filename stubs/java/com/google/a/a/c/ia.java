// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ia); its string stays "".
package com.google.a.a.c;

final class ia extends fh {
    ia(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
