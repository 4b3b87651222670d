// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gd); its string stays "".
package com.google.a.a.c;

final class gd extends fh {
    gd(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
