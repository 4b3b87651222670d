// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ba); its string stays "".
package com.google.a.a.c;

final class ba extends fh {
    ba(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
