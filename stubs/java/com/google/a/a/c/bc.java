// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bc); its string stays "".
package com.google.a.a.c;

final class bc extends fh {
    bc(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
