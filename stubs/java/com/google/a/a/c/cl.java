// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cl); its string stays "".
package com.google.a.a.c;

final class cl extends fh {
    cl(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
