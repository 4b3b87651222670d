/*
 * Holds a one-element h array containing a gv built from literal bytes.
 */
package com.google.a.a.c;

final class gu {
	static final h[] a = new h[] {
			new gv(h.a("")) };
}
