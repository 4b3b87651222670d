// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cb); its string stays "".
package com.google.a.a.c;

final class cb extends fh {
    cb(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
