/*
 * Has the same shape as fj: it passes its bytes to fh and overrides b() with h.a.
 */
package com.google.a.a.c;

final class fl
    extends fh
{
    fl(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] b()
    {
        return h.a("");
    }
}
