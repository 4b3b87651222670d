// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.jr); its string stays "".
package com.google.a.a.c;

final class jr extends fh {
    jr(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
