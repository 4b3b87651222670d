// Stand-in for Picasso (obfuscated name com.c.a.ag): hands on to com.squareup.picasso 2.5.2.
package com.c.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ag {
    private final Picasso a;

    private ag(Picasso picasso) {
        this.a = picasso;
    }

    /** Picasso.with. */
    public static ag a(Context context) {
        return new ag(Picasso.with(context));
    }

    /** load: as Picasso's own, an empty path throws IllegalArgumentException. */
    public ax a(String path) {
        return new ax(a.load(path));
    }
}
