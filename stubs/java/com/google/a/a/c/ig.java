// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ig); its string stays "".
package com.google.a.a.c;

final class ig extends fh {
    ig(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
