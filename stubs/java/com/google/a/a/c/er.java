// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.er); its string stays "".
package com.google.a.a.c;

final class er extends fh {
    er(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
