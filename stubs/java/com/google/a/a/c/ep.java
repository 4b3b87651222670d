// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ep); its string stays "".
package com.google.a.a.c;

final class ep extends fh {
    ep(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
