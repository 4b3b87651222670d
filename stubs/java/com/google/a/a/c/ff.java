// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ff); its string stays "".
package com.google.a.a.c;

final class ff extends fh {
    ff(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
