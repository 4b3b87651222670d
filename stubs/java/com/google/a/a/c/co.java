// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.co); its string stays "".
package com.google.a.a.c;

final class co extends fh {
    co(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
