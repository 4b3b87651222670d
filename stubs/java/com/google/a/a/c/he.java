// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.he); its string stays "".
package com.google.a.a.c;

final class he extends fh {
    he(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
