// Stand-in for the support AlertDialog (obfuscated name android.support.v7.a.o): the framework AlertDialog, built by p.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class o extends AlertDialog {
    o(Context context) {
        super(context);
    }

    /** setView. */
    public void a(View view) {
        setView(view);
    }
}
