// Stand-in for Play services' preconditions helper (obfuscated name com.google.a.a.c.a.p).
package com.google.a.a.c.a;

public final class p {
    private p() {
    }

    public static void b(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
