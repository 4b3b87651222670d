// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.dd); its string stays "".
package com.google.a.a.c;

final class dd extends fh {
    dd(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
