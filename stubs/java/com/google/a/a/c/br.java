// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.br); its string stays "".
package com.google.a.a.c;

final class br extends fh {
    br(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
