// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gb); its string stays "".
package com.google.a.a.c;

final class gb extends fh {
    gb(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
