// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.dg); its string stays "".
package com.google.a.a.c;

final class dg extends fh {
    dg(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
