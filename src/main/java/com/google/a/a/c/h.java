/*
 * Base for values that compare equal when their a() byte arrays match. The constructor requires
 * exactly 25 serialized bytes and caches their array hash, which hashCode returns.
 */
package com.google.a.a.c;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class h {
	protected h(byte[] serialized) {
		com.google.a.a.c.a.p.b(serialized.length == 25,
				"cert hash data has incorrect length");

		a = Arrays.hashCode(serialized);
	}

	protected static byte[] a(String unicode) {
		try {
			// ISO-8859-1 encodes each char up to 255 as one byte.
			return unicode.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	abstract byte[] a();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof h)) {
			return false;
		}

		h that = (h) o;
		return Arrays.equals(this.a(), that.a());
	}

	@Override
	public int hashCode() {
		return a;
	}

	private int a;
}
