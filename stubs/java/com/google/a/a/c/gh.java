// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.gh); its string stays "".
package com.google.a.a.c;

final class gh extends fh {
    gh(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
