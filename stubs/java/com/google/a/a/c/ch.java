// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ch); its string stays "".
package com.google.a.a.c;

final class ch extends fh {
    ch(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
