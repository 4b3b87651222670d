// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ji); its string stays "".
package com.google.a.a.c;

final class ji extends fh {
    ji(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
