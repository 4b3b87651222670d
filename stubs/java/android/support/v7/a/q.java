// Stand-in for ActionBarActivity (obfuscated name android.support.v7.a.q): support-v4's FragmentActivity with the framework action bar.
package android.support.v7.a;

import android.support.v4.app.FragmentActivity;

public class q extends FragmentActivity {
    /** getSupportActionBar: the framework action bar, wrapped. */
    public a g() {
        return new a(getActionBar());
    }
}
