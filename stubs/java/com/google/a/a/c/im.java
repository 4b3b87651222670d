// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.im); its string stays "".
package com.google.a.a.c;

final class im extends fh {
    im(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
