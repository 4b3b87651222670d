package com.google.a.a.c;

import java.util.Arrays;

class ci extends h {
    private final byte[] a;

    // The superclass sees only the first 25 bytes; the full array is kept here.
    ci(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.a = bytes;
    }

    @Override
    byte[] a() {
        return this.a;
    }
}
