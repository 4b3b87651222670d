// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ce); its string stays "".
package com.google.a.a.c;

final class ce extends fh {
    ce(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
