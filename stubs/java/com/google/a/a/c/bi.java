// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bi); its string stays "".
package com.google.a.a.c;

final class bi extends fh {
    bi(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
