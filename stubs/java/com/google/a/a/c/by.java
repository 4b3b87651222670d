// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.by); its string stays "".
package com.google.a.a.c;

final class by extends fh {
    by(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
