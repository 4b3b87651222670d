// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ii); its string stays "".
package com.google.a.a.c;

final class ii extends fh {
    ii(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
