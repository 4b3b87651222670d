// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.dc); its string stays "".
package com.google.a.a.c;

final class dc extends fh {
    dc(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
