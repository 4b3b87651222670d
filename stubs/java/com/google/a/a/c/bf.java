// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bf); its string stays "".
package com.google.a.a.c;

final class bf extends fh {
    bf(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
