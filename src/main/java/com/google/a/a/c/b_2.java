/*
 * Checked exception carrying an int code, fixed at construction and publicly readable.
 */
package com.google.a.a.c;

public final class b_2 extends Exception {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
