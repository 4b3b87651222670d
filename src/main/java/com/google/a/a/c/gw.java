/*
 * Holds a two-element h array: a gx and a gy, each built from literal bytes.
 */
package com.google.a.a.c;

final class gw {
	static final h[] a = new h[] {
			new gx(h.a("")),
			new gy(h.a("")) };
}
