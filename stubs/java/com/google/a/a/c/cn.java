// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.cn); its string stays "".
package com.google.a.a.c;

final class cn extends fh {
    cn(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
