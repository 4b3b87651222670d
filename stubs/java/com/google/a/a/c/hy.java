// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.hy); its string stays "".
package com.google.a.a.c;

final class hy extends fh {
    hy(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
