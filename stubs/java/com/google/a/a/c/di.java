// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.di); its string stays "".
package com.google.a.a.c;

final class di extends fh {
    di(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
