// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.il); its string stays "".
package com.google.a.a.c;

final class il extends fh {
    il(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
