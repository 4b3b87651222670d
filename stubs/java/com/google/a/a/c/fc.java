// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.fc); its string stays "".
package com.google.a.a.c;

final class fc extends fh {
    fc(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
