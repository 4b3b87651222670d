// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.eo); its string stays "".
package com.google.a.a.c;

final class eo extends fh {
    eo(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
