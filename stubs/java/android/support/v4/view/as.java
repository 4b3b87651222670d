// Stand-in for MenuItemCompat (obfuscated name android.support.v4.view.as): hands on to support-v4's.
package android.support.v4.view;

import android.view.MenuItem;

public class as {
    /** setShowAsAction. */
    public static void a(MenuItem item, int actionEnum) {
        MenuItemCompat.setShowAsAction(item, actionEnum);
    }
}
