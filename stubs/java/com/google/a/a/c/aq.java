// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.aq); its string stays "".
package com.google.a.a.c;

final class aq extends fh {
    aq(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
