// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bu); its string stays "".
package com.google.a.a.c;

final class bu extends fh {
    bu(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
