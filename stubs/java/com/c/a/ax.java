// Stand-in for Picasso's request builder (obfuscated name com.c.a.ax): hands on to com.squareup.picasso 2.5.2's RequestCreator.
package com.c.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class ax {
    private final RequestCreator a;

    ax(RequestCreator request) {
        this.a = request;
    }

    /** placeholder. */
    public ax a(int placeholderResId) {
        a.placeholder(placeholderResId);
        return this;
    }

    /** error. */
    public ax b(int errorResId) {
        a.error(errorResId);
        return this;
    }

    /** into. */
    public void a(ImageView target) {
        a.into(target);
    }
}
