// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ar); its string stays "".
package com.google.a.a.c;

final class ar extends fh {
    ar(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
