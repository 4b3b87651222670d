// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.hg); its string stays "".
package com.google.a.a.c;

final class hg extends fh {
    hg(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
