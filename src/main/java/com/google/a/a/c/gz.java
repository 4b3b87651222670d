/*
 * Holds a two-element h array: an ha and an hb, each built from literal bytes.
 */
package com.google.a.a.c;

final class gz {
	static final h[] a = new h[] {
			new ha(h.a("")),
			new hb(h.a("")) };
}
