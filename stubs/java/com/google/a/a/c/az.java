// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.az); its string stays "".
package com.google.a.a.c;

final class az extends fh {
    az(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
