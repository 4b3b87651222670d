// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gg); its string stays "".
package com.google.a.a.c;

final class gg extends fh {
    gg(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
