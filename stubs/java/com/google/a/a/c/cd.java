// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cd); its string stays "".
package com.google.a.a.c;

final class cd extends fh {
    cd(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
