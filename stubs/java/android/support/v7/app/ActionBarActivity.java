// Stand-in for appcompat-v7's ActionBarActivity (served only as an AAR): support-v4's FragmentActivity with the framework action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
    /** The framework action bar, wrapped. */
    public ActionBar getSupportActionBar() {
        // Never null here, unlike appcompat, which returns null when there is no action bar; this
        // wrapper then ignores calls.
        return new ActionBar(getActionBar());
    }
}
