// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.au); its string stays "".
package com.google.a.a.c;

final class au extends fh {
    au(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
