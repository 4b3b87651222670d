// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ju); its string stays "".
package com.google.a.a.c;

final class ju extends fh {
    ju(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
