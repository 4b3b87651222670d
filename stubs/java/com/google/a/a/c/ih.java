// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ih); its string stays "".
package com.google.a.a.c;

final class ih extends fh {
    ih(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
