// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bo); its string stays "".
package com.google.a.a.c;

final class bo extends fh {
    bo(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
