// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.fd); its string stays "".
package com.google.a.a.c;

final class fd extends fh {
    fd(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
