// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.fs); its string stays "".
package com.google.a.a.c;

final class fs extends fh {
    fs(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
