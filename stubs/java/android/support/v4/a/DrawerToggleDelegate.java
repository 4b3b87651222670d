// Stand-in for the drawer toggle's Delegate (obfuscated name android.support.v4.a.g).
package android.support.v4.a;

import android.graphics.drawable.Drawable;

public interface DrawerToggleDelegate {
    /** The up indicator to restore. */
    Drawable getThemeUpIndicator();

    /** Sets the home button's description. */
    void setActionBarDescription(int contentDescRes);
}
