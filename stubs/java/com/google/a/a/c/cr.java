// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cr); its string stays "".
package com.google.a.a.c;

final class cr extends fh {
    cr(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
