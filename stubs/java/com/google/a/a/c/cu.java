// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cu); its string stays "".
package com.google.a.a.c;

final class cu extends fh {
    cu(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
