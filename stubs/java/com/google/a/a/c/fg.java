// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.fg); its string stays "".
package com.google.a.a.c;

final class fg extends fh {
    fg(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
