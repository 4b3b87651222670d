// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bs); its string stays "".
package com.google.a.a.c;

final class bs extends fh {
    bs(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
