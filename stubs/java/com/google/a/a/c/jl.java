// Stand-in for a blanked certificate-table entry (obfuscated name com.google.a.a.c.jl); its string stays "".
package com.google.a.a.c;

final class jl extends fh {
    jl(byte[] seed) {
        super(seed);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
