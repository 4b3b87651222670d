// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.ca); its string stays "".
package com.google.a.a.c;

final class ca extends fh {
    ca(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
