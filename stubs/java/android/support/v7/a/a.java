// Stand-in for the support ActionBar (obfuscated name android.support.v7.a.a): wraps android.app.ActionBar; does nothing without one.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar a;

    a(ActionBar bar) {
        this.a = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void a(boolean showHomeAsUp) {
        if (a != null) {
            a.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /** setTitle. */
    public void a(CharSequence title) {
        if (a != null) {
            a.setTitle(title);
        }
    }

    /** show. */
    public void b() {
        if (a != null) {
            a.show();
        }
    }

    /** hide. */
    public void c() {
        if (a != null) {
            a.hide();
        }
    }
}
