// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bl); its string stays "".
package com.google.a.a.c;

final class bl extends fh {
    bl(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
