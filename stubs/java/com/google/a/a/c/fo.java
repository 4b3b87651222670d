// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.fo); its string stays "".
package com.google.a.a.c;

final class fo extends fh {
    fo(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
