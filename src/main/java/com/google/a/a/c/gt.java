/*
 * Subclass of fh whose b() returns fixed bytes from an ISO-8859-1-encoded string literal.
 */
package com.google.a.a.c;

final class gt extends fh {
	gt(byte[] serialized) {
		super(serialized);
	}

	@Override
	protected byte[] b() {
		return h.a("");
	}
}
