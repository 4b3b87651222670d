// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bg); its string stays "".
package com.google.a.a.c;

final class bg extends fh {
    bg(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
