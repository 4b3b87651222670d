/*
 * Subclass of fh that passes its bytes up to fh and overrides b() to return the result of h.a.
 */
package com.google.a.a.c;

final class fj
    extends fh
{
    fj(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] b()
    {
        return h.a("");
    }
}
