// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.bd); its string stays "".
package com.google.a.a.c;

final class bd extends fh {
    bd(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
