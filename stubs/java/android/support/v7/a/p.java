// Stand-in for the support AlertDialog.Builder (obfuscated name android.support.v7.a.p): collects the parts and builds an o.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class p {
    private final Context a;
    private CharSequence b;
    private CharSequence c;
    private boolean d = true;
    private View e;
    private final CharSequence[] f = new CharSequence[3];
    private final DialogInterface.OnClickListener[] g = new DialogInterface.OnClickListener[3];

    public p(Context context) {
        this.a = context;
    }

    /** setTitle. */
    public p a(CharSequence title) {
        b = title;
        return this;
    }

    /** setMessage. */
    public p b(CharSequence message) {
        c = message;
        return this;
    }

    /** setCancelable. */
    public p a(boolean cancelable) {
        d = cancelable;
        return this;
    }

    /** setPositiveButton. */
    public p a(CharSequence text, DialogInterface.OnClickListener listener) {
        return a(0, text, listener);
    }

    /** setNegativeButton. */
    public p b(CharSequence text, DialogInterface.OnClickListener listener) {
        return a(1, text, listener);
    }

    /** setNeutralButton. */
    public p c(CharSequence text, DialogInterface.OnClickListener listener) {
        return a(2, text, listener);
    }

    private p a(int index, CharSequence text, DialogInterface.OnClickListener listener) {
        f[index] = text;
        g[index] = listener;
        return this;
    }

    /** setView. */
    public p b(View view) {
        e = view;
        return this;
    }

    /** create. */
    public o b() {
        o dialog = new o(a);
        if (b != null) {
            dialog.setTitle(b);
        }
        if (c != null) {
            dialog.setMessage(c);
        }
        if (e != null) {
            dialog.setView(e);
        }
        int[] which = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
        for (int k = 0; k < 3; k++) {
            if (f[k] != null) {
                dialog.setButton(which[k], f[k], g[k]);
            }
        }
        dialog.setCancelable(d);
        dialog.setCanceledOnTouchOutside(d);
        return dialog;
    }

    /** show: creates the dialog and shows it. */
    public o c() {
        o dialog = b();
        dialog.show();
        return dialog;
    }
}
